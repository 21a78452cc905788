package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

// Lays out two recipe halves side by side in a card, followed by a select-meal button.
@Composable
fun DoubleSwitchMealCard(
    recipe1: MenuItemUiModel,
    recipe2: MenuItemUiModel,
    onSelectMealClicked: () -> Unit,
    onRecipeClicked: (item: MenuItemUiModel, offsetY: Float) -> Unit,
    isPreview: Boolean = false,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.smallRecipeCardCornerRadius),
        elevation = Dimens.cardZeroElevation
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth()
            ) {
                // Both halves report an offsetY of 0f, so callers never get a real vertical
                // position from this card. Each half takes weight 1f, so the two split the row
                // width left over after the fixed spacer equally.
                RecipeHalfCard(
                    model = recipe1,
                    onClick = { onRecipeClicked(recipe1, 0f) },
                    modifier = Modifier.weight(1f),
                    isFullWidth = true,
                    isPreview = isPreview
                )
                // Measured before the weighted halves, so its width always comes out of the shared
                // row width.
                Spacer(Modifier.width(Spacing.small))
                RecipeHalfCard(
                    model = recipe2,
                    onClick = { onRecipeClicked(recipe2, 0f) },
                    modifier = Modifier.weight(1f),
                    isFullWidth = true,
                    isPreview = isPreview
                )
            }
            // The padding has no top inset, so the button sits directly under the row of halves.
            PrimaryOutlineButton(
                text = stringResource(R.string.button_title_select),
                modifier = Modifier
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.large
                    ),
                onClick = onSelectMealClicked
            )
        }
    }
}
