/*
 * Draws one search-result row for a food item by choosing a row composable from the subtype of the
 * UI model and passing its fields in as plain values. The kcal-only row is built here: a weighted
 * text column followed by an optional fast log button. The recipe and foodstuff rows are imported.
 * The previews render each row kind inside ShipTheme in its default, logged, no-fast-log and
 * status variants.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.model.FoodStatuses

@Composable
fun FoodItemComposable(
    uiModel: FoodItemUiModel,
    onLogClicked: (FoodItemUiModel) -> Unit = {},
    onUnLogClicked: (FoodItemUiModel) -> Unit = {},
    onMealClicked: (FoodItemUiModel) -> Unit = {},
) {
    // Each branch wraps the three callbacks in lambdas that hand back the same uiModel. The row
    // composables take only no-argument callbacks, yet the caller still learns which item was
    // tapped, logged or unlogged.
    when (uiModel) {
        is FoodItemUiModel.Recipe -> {
            // with(uiModel) lets the named arguments read the model's fields directly. The food
            // statuses come from the nested foodItem, not from the model itself.
            with(uiModel) {
                RecipeSearchResult(
                    name = contentName,
                    imageUrl = imageUrl,
                    descriptionPortion = descriptionPortion,
                    descriptionKcal = descriptionKcal,
                    showFastLogButton = showFastLogButton,
                    showRating = showRating,
                    foodStatuses = foodItem.foodStatuses,
                    rating = rating,
                    logged = logged,
                    onClicked = { onMealClicked(uiModel) },
                    onLogClicked = { onLogClicked(uiModel) },
                    onUnLogClicked = { onUnLogClicked(uiModel) }
                )
            }
        }

        is FoodItemUiModel.Foodstuff -> FoodstuffSearchResult(
            uiModel.contentName,
            uiModel.descriptionAmount,
            uiModel.descriptionKcal,
            uiModel.descriptionBrand,
            uiModel.foodItem.foodStatuses,
            uiModel.showFastLogButton,
            uiModel.logged,
            onClicked = { onMealClicked(uiModel) },
            onLogClicked = { onLogClicked(uiModel) },
            onUnLogClicked = { onUnLogClicked(uiModel) },
        )

        is FoodItemUiModel.Kcal ->
            with(uiModel) {
                // These arguments are positional, so they must follow IntakeKcalFoodItem's
                // parameter order. Swapping the two Booleans or any two of the lambdas would still
                // compile but would wire the wrong behaviour.
                IntakeKcalFoodItem(
                    contentName,
                    descriptionKcal,
                    showFastLogButton,
                    logged,
                    { onMealClicked(uiModel) },
                    { onLogClicked(uiModel) },
                    { onUnLogClicked(uiModel) }
                )
            }
    }
}

@Composable
fun IntakeKcalFoodItem(
    name: String,
    descriptionKcal: String,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {}
) {
    // Padding comes before clickable in the chain, so the small top and bottom bands lie outside
    // the tap area.
    Row(
        modifier = Modifier
            .padding(top = Spacing.small, bottom = Spacing.small)
            .clickable(onClick = onClicked)
    ) {
        // weight(1f) gives the text column all the width the button leaves, which keeps the button
        // at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            SearchResultName(text = name)
            // The gap between name and kcal text is a fixed 4.dp rather than a Spacing value.
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    descriptionKcal,
                    style = ThemeTextStyle.Text14SemiBold()
                )
            }
        }
        // When this is false, the button is not composed at all. The log and unlog callbacks then
        // cannot fire, and the column takes the full width.
        if (showFastLogButton) {
            FastLogButton(
                logged = logged,
                onLogClicked = onLogClicked,
                onUnLogClicked = onUnLogClicked
            )
        }
    }
}

@Preview
@Composable
private fun RecipePreview() {
    ShipTheme {
        Column {
            // showFastLogButton and logged are not passed here, so this row shows
            // RecipeSearchResult's defaults for them.
            RecipeSearchResult(
                name = "Lasagne", imageUrl = "https://images.example/lowres/137841.jpg",
                descriptionPortion = "Recept",
                descriptionKcal = "500 kcal",
                showRating = true,
                foodStatuses = FoodStatuses(),
                rating = 4.9f,
                onClicked = {}
            )
            // The logged variant is stacked under the unlogged one so both states appear in one
            // preview.
            LoggedRecipe()
        }
    }
}

@Preview
@Composable
private fun RecipeNoFastLogPreview() {
    ShipTheme {
        RecipeSearchResult(
            name = "Lasagne",
            imageUrl = "https://images.example/lowres/137841.jpg",
            descriptionPortion = "Recept",
            descriptionKcal = "500 kcal",
            showFastLogButton = false,
            showRating = true,
            foodStatuses = FoodStatuses(),
            rating = 4.9f,
            onClicked = {}
        )
    }
}

@Preview
@Composable
private fun RecipeCustomizedPreview() {
    ShipTheme {
        // This row sets only the customizedRecipe status. Rating, logged and fast log stay at
        // their defaults to show that flag in isolation.
        RecipeSearchResult(
            name = "Lasagne",
            imageUrl = "https://images.example/lowres/137841.jpg",
            descriptionPortion = "Recept",
            descriptionKcal = "500 kcal",
            foodStatuses = FoodStatuses(customizedRecipe = true),
            onClicked = {}
        )
    }
}

@Preview
@Composable
private fun FoodstuffPreview() {
    ShipTheme {
        Column {
            // The positional strings are name, amount and kcal. The brand argument is left out.
            FoodstuffSearchResult(
                "Lasagne",
                "1 portion",
                "500 kcal",
                foodStatuses = FoodStatuses(),
                onClicked = {}
            )
            LoggedFoodstuff()
        }
    }
}

@Preview
@Composable
private fun FoodstuffWithStatusesPreview() {
    ShipTheme {
        Column {
            // The unlogged row sets both the generic and favourite statuses. The logged row below
            // sets only genericFoodstuff, so the preview shows the statuses in both states.
            FoodstuffSearchResult(
                "Kryddpeppar",
                "1 tsk",
                "3 kcal",
                foodStatuses = FoodStatuses(genericFoodstuff = true, favourite = true),
                onClicked = {}
            )
            LoggedFoodstuff(FoodStatuses(genericFoodstuff = true))
        }
    }
}

@Preview
@Composable
private fun FoodstuffNoFastLogPreview() {
    ShipTheme {
        FoodstuffSearchResult(
            "Lasagne",
            "1 portion",
            "500 kcal",
            foodStatuses = FoodStatuses(),
            showFastLogButton = false,
            onClicked = {}
        )
    }
}

@Preview
@Composable
private fun KcalPreview() {
    ShipTheme {
        Column {
            // The first row relies on the defaults, with the fast log button shown and not logged.
            // The second differs only by logged = true.
            IntakeKcalFoodItem(
                "Vin 2dl",
                "500 kcal"
            )
            IntakeKcalFoodItem(
                "Vin 2dl ",
                "500 kcal",
                logged = true,

                )
        }
    }
}

@Preview
@Composable
private fun KcalNoFastLogPreview() {
    ShipTheme {
        // This row turns off the fast log button, so the kcal text spans the whole row.
        IntakeKcalFoodItem(
            "Lasagne",
            "500 kcal",
            showFastLogButton = false
        )
    }
}

/** The logged state of the recipe row, shown under it in RecipePreview. */
@Composable
private fun LoggedRecipe() {
    // No imageUrl or onClicked is given, so this row relies on RecipeSearchResult's defaults for
    // both.
    RecipeSearchResult(
        name = "Lasagne",
        descriptionPortion = "Recept",
        descriptionKcal = "500 kcal",
        foodStatuses = FoodStatuses(),
        logged = true,
    )
}

/** The logged state of a foodstuff row, shown under it in the foodstuff previews. */
@Composable
private fun LoggedFoodstuff(foodStatuses: FoodStatuses = FoodStatuses()) {
    // The name, amount and kcal match FoodstuffPreview's row. Only the statuses vary per caller,
    // so the logged row can be compared with the row above it.
    FoodstuffSearchResult(
        "Lasagne",
        "1 portion",
        "500 kcal",
        foodStatuses = foodStatuses,
        logged = true,
    )
}
