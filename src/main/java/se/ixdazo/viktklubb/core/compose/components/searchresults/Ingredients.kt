/*
 * Renders one ingredient as a row in one of three layouts, picked by which callbacks the caller
 * passes. IngredientComposable is the entry point: it takes the name, amount, kcal text and food
 * statuses from IngredientUiModel and hands them to a deletable, a clickable or a compact
 * read-only variant. The deletable and clickable variants share IngredientInfo, which puts the
 * name above an amount-and-kcal line followed by food-status markers. The compact variant puts
 * amount, name and kcal side by side and shows no statuses. The previews wrap each variant in
 * ShipTheme with sample values.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.model.FoodStatuses

/**
 * The layout is chosen only by which callbacks are non-null, so the caller picks the variant by
 * what it passes rather than by a flag.
 */
@Composable
fun IngredientComposable(
    uiModel: IngredientUiModel,
    onClicked: (() -> Unit)? = null,
    onDeleteClicked: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // With both callbacks the deletable row is used, and with only onClicked the clickable row.
    // Passing only onDeleteClicked falls through to the compact row, which shows no delete button
    // and drops that callback.
    if (onClicked != null && onDeleteClicked != null) {
        DeletableIngredient(
            name = uiModel.name,
            foodStatuses = uiModel.ingredient.foodStatuses,
            descriptionAmount = uiModel.descriptionAmount,
            descriptionKcal = uiModel.descriptionKcal,
            modifier = modifier,
            onClicked = onClicked,
            onDeleteClicked = onDeleteClicked
        )
    } else if (onClicked != null) {
        ClickableIngredient(
            name = uiModel.name,
            foodStatuses = uiModel.ingredient.foodStatuses,
            modifier = modifier,
            onClicked = onClicked,
            descriptionAmount = uiModel.descriptionAmount,
            descriptionKcal = uiModel.descriptionKcal,
        )
    } else {
        // This branch ignores any callbacks and never shows food statuses.
        CompactReadOnlyIngredient(
            name = uiModel.name,
            descriptionAmount = uiModel.descriptionAmount,
            descriptionKcal = uiModel.descriptionKcal,
            modifier = modifier
        )
    }
}

/**
 * Used by both interactive variants, so a change here alters both the clickable and the deletable
 * rows.
 */
@Composable
private fun IngredientInfo(
    name: String,
    foodStatuses: FoodStatuses,
    descriptionAmount: String,
    descriptionKcal: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(top = Spacing.small, bottom = Spacing.small),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchResultName(text = name)
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = descriptionAmount,
                style = ThemeTextStyle.Text14Medium()
            )
            // The bullet goes at the start of the kcal text, so amount and kcal read as one line.
            // FoodStatusesSection follows in the same row.
            Text(
                text = " \u2022 $descriptionKcal",
                style = ThemeTextStyle.Text14SemiBold()
            )
            FoodStatusesSection(foodStatuses)
        }
    }
}

@Composable
private fun CompactReadOnlyIngredient(
    name: String,
    descriptionAmount: String,
    descriptionKcal: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(top = Spacing.medium, bottom = Spacing.medium),
        verticalAlignment = Alignment.Top
    ) {
        // Fixed width shared by the amount and kcal columns
        val padding = 80
        // 80 - 0.06 * 80 = 80 - 4.8, so each side column is 75.2 dp wide.
        val textWidth = (padding - 0.06 * padding).toFloat().dp
        Text(
            text = descriptionAmount,
            modifier = Modifier.width(textWidth),
            style = ThemeTextStyle.Text14Medium()
        )
        // The weight gives the name all the width left after the two 75.2 dp columns. A long name
        // is cut to one line with an ellipsis instead of pushing the kcal column off screen.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeTextStyle.Text14Medium()
        )
        // End alignment keeps kcal values right-aligned across rows of differing lengths.
        Text(
            modifier = Modifier.width(textWidth),
            text = descriptionKcal,
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

@Composable
private fun ClickableIngredient(
    name: String,
    foodStatuses: FoodStatuses,
    descriptionAmount: String,
    descriptionKcal: String,
    modifier: Modifier = Modifier,
    onClicked: (() -> Unit)? = null,
) {
    // The click modifier is added only when onClicked is non-null. From IngredientComposable it is
    // always set, but a direct call without it gives a plain, non-clickable box.
    Box(
        modifier = modifier.then(if (onClicked != null) Modifier.clickable(onClick = onClicked) else Modifier)
    ) {
        IngredientInfo(
            modifier = Modifier.fillMaxWidth(),
            name = name,
            descriptionAmount = descriptionAmount,
            descriptionKcal = descriptionKcal,
            foodStatuses = foodStatuses,
        )
    }
}

@Composable
fun DeletableIngredient(
    name: String,
    foodStatuses: FoodStatuses,
    descriptionAmount: String,
    descriptionKcal: String,
    modifier: Modifier = Modifier,
    onClicked: (() -> Unit)? = null,
    onDeleteClicked: () -> Unit = {},
) {
    // The whole row takes the row click, while the trash icon has its own onDelete handler.
    Row(
        modifier = modifier.then(if (onClicked != null) Modifier.clickable(onClick = onClicked) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the info column share only the width left after the spacer and the 48
        // size button, so long names cannot squeeze the delete button out.
        IngredientInfo(
            modifier = Modifier.weight(1f),
            name = name,
            descriptionAmount = descriptionAmount,
            descriptionKcal = descriptionKcal,
            foodStatuses = foodStatuses,
        )

        SmallSpacingBox()

        IconButton(
            onClick = onDeleteClicked,
            modifier = Modifier.size(Dimens.size48),
        ) {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "Delete"
            )
        }
    }
}

@Composable
@Preview
private fun ClickableIngredientPreview() {
    ShipTheme {
        ClickableIngredient(
            name = "Name of ingredient",
            descriptionKcal = "120kcl",
            descriptionAmount = "1kg",
            foodStatuses = FoodStatuses(favourite = true, userFood = true),
            onClicked = {}
        )
    }
}

@Composable
@Preview
private fun DeletableIngredientPreview() {
    ShipTheme {
        DeletableIngredient(
            name = "Name of ingredient",
            descriptionKcal = "120kcl",
            descriptionAmount = "1kg",
            foodStatuses = FoodStatuses(favourite = true, userFood = true),
            onClicked = {},
            onDeleteClicked = {}
        )
    }
}

@Composable
@Preview
private fun CompactReadOnlyIngredientPreview() {
    ShipTheme {
        // No food statuses are passed because the compact variant does not accept them.
        CompactReadOnlyIngredient(
            name = "Name of ingredient",
            descriptionKcal = "120kcl",
            descriptionAmount = "1kg",
        )
    }
}
