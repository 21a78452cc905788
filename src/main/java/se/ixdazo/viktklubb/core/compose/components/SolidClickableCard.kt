/*
 * Draws a clickable card with rounded corners, a minimum height and the theme's card background.
 * It places the caller's content at the top start. A preview renders it at a fixed size.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.buttonCardBackgroundDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

@Composable
fun SolidClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Dimens.cardButtonCornerRadius,
    content: @Composable BoxScope.() -> Unit
) {
    // The elevation comes before the clip, so whatever it draws is not cut off by the clip. The
    // clip comes before the background and the clickable, so both follow the rounded corners.
    Box(
        modifier = modifier
            .clickableCardElevation(cardCornerRadius = cornerRadius)
            .clip(shape = RoundedCornerShape(cornerRadius))
            .heightIn(min = Dimens.cardButtonHeight)
            .background(color = Colors.buttonCardBackgroundDefault())
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Content runs in BoxScope, so children can set their own alignment within the card.
        content()
    }
}

@Preview
@Composable
private fun SolidClickableCardPreview() {
    // The preview side is 96 minus 6 percent of 96, which gives 90.24 dp.
    val cardSize = 96.0
    SolidClickableCard(
        onClick = { },
        modifier = Modifier.size(size = (cardSize - 0.06 * cardSize).dp)
    ) {
    }
}
