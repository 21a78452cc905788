package se.ixdazo.viktklubb.core.compose.components.showCase

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Shows [content] and, while [showHint] is true, the intro showcase of [showCaseState] over it:
 * the screen is dimmed except for a circle around the current target, with the target's text next
 * to it. A tap on the circle runs the target's onClick, any tap moves on to the next target, and
 * [onDismiss] is called once the last target has been shown.
 */
@Composable
fun IntroShowCaseScaffold(
    showHint: Boolean,
    onDismiss: () -> Unit,
    showCaseState: IntroShowCaseState,
    content: @Composable () -> Unit,
) {
    Box {
        content()
        val target = showCaseState.currentTarget
        if (showHint && target != null) {
            ShowCaseOverlay(target) { targetTapped ->
                if (targetTapped) target.onClick()
                if (!showCaseState.next()) onDismiss()
            }
        }
    }
}

@Composable
private fun ShowCaseOverlay(target: IntroShowCaseTarget, onTap: (targetTapped: Boolean) -> Unit) {
    var overlay by remember { mutableStateOf<LayoutCoordinates?>(null) }
    val bounds = overlay?.takeIf { it.isAttached && target.coordinates.isAttached }
        ?.localBoundingBoxOf(target.coordinates, clipBounds = false)
    val ringPadding = with(LocalDensity.current) { 8.dp.toPx() }
    val radius = bounds?.let { maxOf(it.width, it.height) / 2 + ringPadding } ?: 0f
    val style = target.style

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { overlay = it }
            .pointerInput(target, bounds) {
                detectTapGestures { tap ->
                    onTap(bounds != null && (tap - bounds.center).getDistance() <= radius)
                }
            }
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        ) {
            drawRect(style.backgroundColor.copy(alpha = style.backgroundAlpha))
            if (bounds != null) {
                drawCircle(Color.Transparent, radius, bounds.center, blendMode = BlendMode.Clear)
                drawCircle(style.targetBorderColor, radius, bounds.center, style = Stroke(2.dp.toPx()))
            }
        }
        if (bounds != null && overlay != null) {
            TargetText(target, bounds, radius, overlay!!.size.height.toFloat())
        }
    }
}

/** The target's text, below the circle when the target is in the upper half, else above it. */
@Composable
private fun TargetText(target: IntroShowCaseTarget, bounds: Rect, radius: Float, height: Float) {
    val density = LocalDensity.current
    val below = bounds.center.y < height / 2
    val modifier = with(density) {
        if (below) {
            Modifier.fillMaxWidth().padding(top = (bounds.center.y + radius).toDp())
        } else {
            Modifier.fillMaxSize().padding(bottom = (height - bounds.center.y + radius).coerceAtLeast(0f).toDp())
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = if (below) Alignment.TopStart else Alignment.BottomStart,
        content = target.content,
    )
}
