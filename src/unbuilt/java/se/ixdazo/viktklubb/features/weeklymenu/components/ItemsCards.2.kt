package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

/**
 * Full-width recipe card with the image on top and a translucent strip below holding the name,
 * description and fast-log button. Callbacks default to doing nothing.
 */
@Composable
fun LargeRecipeCard(
    recipe: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    isPreview: Boolean = false
) {
    // Only recipe items may use this card; anything else throws IllegalStateException during
    // composition.
    check(recipe.isRecipe())

    val shape = RoundedCornerShape(Dimens.cornerRadius20)

    Card(
        onClick = onItemClicked,
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        elevation = Dimens.cardZeroElevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LargeRecipeImageSection(recipe.imageUrl, isPreview)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Colors.backgroundLightTranslucent()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 12.dp.value is 12, so the top padding works out to 12 - 0.72 = 11.28dp, slightly
                // under 12dp.
                val d = 12.dp.value
                // weight(1f) gives the text the width the fast-log button leaves over. The end
                // padding is zero because the button sits directly after it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = Spacing.large,
                            top = (d - 0.06 * d).dp,
                            end = 0.dp,
                            bottom = Spacing.large
                        )
                ) {
                    // Long names stop at two lines with an ellipsis, so a card's height stays
                    // within a fixed range.
                    Text(
                        text = recipe.name,
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeTextStyle.Title18(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.small),
                        verticalAlignment = Alignment.Top,
                    ) {
                        RecipeDescriptionLine(recipe)
                    }
                }

                Box(contentAlignment = Alignment.BottomEnd) {
                    FastLogButton(
                        isLogged = recipe.isLogged(),
                        onClick = onFastLogClicked,
                        onUnLogged = onFastUnLogClicked
                    )
                }
            }
        }
    }
}
