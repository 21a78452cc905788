/*
 * Draws one horizontal dashed line along the top edge of its canvas, spanning the full width. The
 * dash length, thickness and gap are given in dp.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DashedLine(
    dashWidth: Dp = 4.dp,
    dashHeight: Dp = 2.dp,
    gap: Dp = 2.dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        // The stroke is centred on y = 0, so half of dashHeight lies above the canvas top. The
        // interval array gives on and off lengths in pixels. With the defaults, a 4dp dash repeats
        // every 6dp, and phase 0 starts on a dash.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = dashHeight.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), gap.toPx()), 0f),
        )
    }
}
