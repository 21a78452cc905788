package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

// Full-size card for a meal recipe, with its image, title, description and two action buttons.
@Suppress("LongMethod")
@Composable
fun FullSizeSwitchMealCard(
    recipe: MenuItemUiModel,
    onSelectMealClicked: () -> Unit,
    onRecipeClicked: (mealUiModel: MenuItemUiModel, skipValue: Float) -> Unit,
    isPreview: Boolean = false,
) {
    // Fails with IllegalStateException when the item is not a recipe, so callers must only pass
    // recipe items to this card.
    check(recipe.isRecipe)
    // Tapping anywhere on the card does the same as the show-recipe button: it passes the recipe
    // with its own portions as skipValue.
    Card(
        onClick = { onRecipeClicked(recipe, recipe.portions) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        elevation = Dimens.cardZeroElevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LargeRecipeImageSection(recipe.imageUrl, isPreview)

            // Padding comes before background, so the translucent background fills only the area
            // inside the padding, not the outer margin.
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = Spacing.large,
                            top = Spacing.large,
                            bottom = Spacing.large,
                            end = Spacing.large,
                        )
                        .background(Colors.backgroundLightTranslucent()),
            ) {
                // Long names stop at two lines with an ellipsis, so a long title cannot push the
                // buttons down.
                Text(
                    text = recipe.name,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTextStyle.Title18(),
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    RecipeDescriptionLine(recipe)
                    // The weighted spacer takes the leftover width, which keeps the description at
                    // its natural width against the start edge.
                    Spacer(modifier = Modifier.weight(1f))
                }

                Row(
                    modifier = Modifier.padding(top = Spacing.large),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons have weight 1f, so they split the row width equally on either
                    // side of the spacing box.
                    SecondaryOutlineButton(
                        title = stringResource(R.string.button_title_show_recipe),
                        onClick = {
                            onRecipeClicked(
                                recipe,
                                recipe.portions,
                            )
                        },
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                    )
                    LargeSpacingBox()
                    SecondaryButton(
                        title = stringResource(R.string.button_title_select),
                        onClick = { onSelectMealClicked() },
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                    )
                }
            }
        }
    }
}
