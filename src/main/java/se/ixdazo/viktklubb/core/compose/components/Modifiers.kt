package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

/**
 * Fades the content out over [length] at the top edge while it is scrolled away from the top, and
 * at the bottom edge while more content lies below. Put it after verticalScroll(state).
 */
fun Modifier.verticalFadingEdge(state: ScrollState, length: Dp = Dimens.verticalFadingEdgeSize): Modifier =
    fadingEdges(state, length, top = true)

/** Like [verticalFadingEdge], with the bottom edge only. */
fun Modifier.bottomFadingEdge(state: ScrollState, length: Dp = Dimens.verticalFadingEdgeSize): Modifier =
    fadingEdges(state, length, top = false)

private fun Modifier.fadingEdges(state: ScrollState, length: Dp, top: Boolean): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            // Placed after verticalScroll the layer spans the whole content, so the visible part
            // starts at the scroll value; placed before it, the layer is the viewport itself.
            val viewport = if (state.viewportSize in 1 until size.height.toInt()) state.viewportSize.toFloat() else size.height
            val start = if (viewport < size.height) state.value.toFloat() else 0f
            val end = start + viewport
            val edge = length.toPx().coerceAtMost(viewport / 2)
            if (top && state.value > 0) {
                drawRect(
                    brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black), start, start + edge),
                    topLeft = Offset(0f, start),
                    size = Size(size.width, edge),
                    blendMode = BlendMode.DstIn,
                )
            }
            if (state.value < state.maxValue) {
                drawRect(
                    brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent), end - edge, end),
                    topLeft = Offset(0f, end - edge),
                    size = Size(size.width, edge),
                    blendMode = BlendMode.DstIn,
                )
            }
        }

/** A click handler without the ripple or other press indication. */
fun Modifier.clickableWithoutIndication(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}
