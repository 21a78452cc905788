package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

// Compact foodstuff card: a row with the name, a description line and a fast log button.
@Composable
fun CompactFoodstuffItem(
    foodstuff: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    modifier: Modifier = Modifier.fillMaxWidth(),
    isPreview: Boolean = false
) {
    // Only foodstuff items may reach this card; any other item throws IllegalStateException here.
    check(foodstuff.isFoodstuff)
    // A caller's modifier replaces the default fillMaxWidth, so it must set its own width.
    // Clickable comes after the start padding, so that padded strip does not react to taps.
    Row(
        modifier = modifier
            .height(Dimens.compactResultItemHeight)
            .padding(start = Spacing.large)
            .clickable { onItemClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and description line
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One ellipsized line keeps long names inside the fixed compact row height.
            Text(
                text = foodstuff.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyle.Title18()
            )

            FoodstuffDescriptionLine(foodstuff)
        }
        // The fast log button sits outside the weighted column, so it keeps its width.
        FastLogButton(foodstuff.isLogged, onFastLogClicked = onFastLogClicked, onFastUnLogClicked = onFastUnLogClicked)
    }
}
