package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

/**
 * The card has a fixed height, so the title is limited to one line to keep the content inside it.
 */
private val SmallCardHeight = 64.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FoodstuffCard(
    foodstuff: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
) {
    // Throws IllegalStateException for any item that is not a foodstuff, so callers must send
    // other menu item kinds to a different card.
    check(foodstuff.isFoodstuff())

    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    Card(
        modifier = Modifier.height(SmallCardHeight),
        shape = shape,
        elevation = Dimens.cardZeroElevation,
        onClick = onItemClicked
    ) {
        Row(
            modifier = Modifier
                .padding(start = Spacing.large)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted column takes only the width left over after the button, so long names
            // are ellipsized instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = foodstuff.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTextStyle.Title18(),
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.small)
                ) {
                    FoodstuffDescriptionLine(foodstuff)
                    // Fills the leftover width so the description stays aligned to the start.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // A tap logs the item and a long press unlogs it.
            FastLogButton(
                loggedUp = foodstuff.isLogged(),
                onClick = onFastLogClicked,
                onLongClick = onFastUnLogClicked
            )
        }
    }
}
