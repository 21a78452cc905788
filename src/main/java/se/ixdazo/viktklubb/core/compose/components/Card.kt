/*
 * Builds a shadow modifier for clickable cards. The shadow uses a rounded outline, so its corners
 * match the card's corners when both use the same radius.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

fun Modifier.clickableCardElevation(
    elevation: Dp = 6.dp,
    cardCornerRadius: Dp = Dimens.cornerRadius20,
): Modifier {

    // The shadow is created inside composed, so each element that uses this modifier gets its own
    // instance during composition.
    return this.composed {
        this.shadow(
            elevation = elevation,
            shape = RoundedCornerShape(cardCornerRadius),
            spotColor = Color(0x4D000000)
        )
    }
}
