package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

private val TallCardHeight: Float = 0f
private val TallCardNoFastLogHeight: Float = 0f
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecipeHalfCard(
    recipe: MenuItemUiModel,
    modifier: Modifier = Modifier,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    isForSwitchMeal: Boolean = false,
    isPreview: Boolean = false
) {
    // Throws IllegalStateException unless the item is a recipe, so callers must filter out other
    // menu items first.
    check(recipe.isRecipe())

    val elevation = Dimens.cardZeroElevation

    // Switch-meal cards get square corners; all other cards get 20-unit rounded corners.
    val cardShape = if (isForSwitchMeal) {
        RectangleShape
    } else {
        RoundedCornerShape(Dimens.cornerRadius20)
    }

    Card(
        shape = cardShape,
        elevation = elevation,
        modifier = modifier
            .height(
                if (isForSwitchMeal) {
                    TallCardNoFastLogHeight.dp
                } else {
                    TallCardHeight.dp
                }
            ),
        onClick = onItemClicked

    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            if (isForSwitchMeal) {
                // Overlays the "Show recipe" button on the image's bottom-end corner. It calls the
                // same onItemClicked as tapping the card.
                Box(contentAlignment = Alignment.BottomEnd) {
                    LargeRecipeImageSection(recipe.imageUrl, isPreview)
                    SecondaryButton(
                        "Show recipe", onClick = onItemClicked, modifier = Modifier.padding(
                            end = Spacing.large,
                            bottom = Spacing.large
                        )
                    )
                }
            }else{
                LargeRecipeImageSection(recipe.imageUrl, isPreview)
            }

        // The text column and the fast-log button share this box; the button is declared second,
        // so it draws over the column's bottom-end corner.
        Box(contentAlignment = Alignment.BottomEnd) {

                Column(

                    Modifier
                        .fillMaxWidth()
                        .padding(
                            Spacing.large
                        )
                        .background(Colors.backgroundLightTranslucent())

                ) {


                    // Long names are cut to three lines with an ellipsis.
                    Text(
                        text = recipe.name,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeTextStyle.Title16()
                    )
                    // Takes the column's leftover height, pushing the description row toward the
                    // bottom under short titles.
                    Spacer(Modifier.weight(1f))


                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Spacing.small
                            )
                    ) {
                        RecipeDescriptionLine(recipe)

                        Spacer(Modifier.weight(1f))
                    }
                    if (!isForSwitchMeal) {
                    // Leaves room below the description so the overlaid fast-log button does not
                    // cover it; switch-meal cards have no button and skip this.
                    Spacer(modifier = Modifier.height(32.dp))
                }
                }
                // Logging is only offered outside switch-meal mode. isLogged() picks the log or
                // unlog state.
                if (!isForSwitchMeal){
                    Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                        FastLogButton(
                            recipe.isLogged(),
                            onFastLogClicked = onFastLogClicked,
                            onFastUnLogClicked = onFastUnLogClicked,
                        )
                    }
                }




        }
        }
    }
}
