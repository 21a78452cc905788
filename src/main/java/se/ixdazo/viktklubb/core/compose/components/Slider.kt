/*
 * Wraps the Material3 slider in the app's theme colors and gives it a custom thumb drawn on a
 * Canvas. The helper builds track and tick colors from two theme values. The public Slider passes
 * value, range, steps and the change callback straight through to the Material3 slider.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.sliderThumbCore
import se.ixdazo.viktklubb.core.compose.theme.sliderTrackActive
import se.ixdazo.viktklubb.core.compose.theme.sliderTrackInactive
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

/**
 * Active track and active ticks share one theme color, and inactive track and inactive ticks share
 * the other.
 */
@Composable
private fun SliderColors(): SliderColors {
    val activeTrack = Colors.sliderTrackActive()
    val inactiveTrack = Colors.sliderTrackInactive()
    return SliderDefaults.colors(
        activeTrackColor = activeTrack,
        activeTickColor = Colors.sliderTrackActive(),
        inactiveTrackColor = inactiveTrack,
        inactiveTickColor = Colors.sliderTrackInactive()
    )
}

/**
 * Custom Slider component
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Slider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int,
    onValueChange: (Float) -> Unit
) {
    // Both thumb colors are read in the composable body, so the draw lambda below only uses values
    // that are already resolved.
    val sliderThumbCore = Colors.sliderThumbCore()
    val sliderThumbOuterColor = Colors.coreWhite().copy(alpha = 0.7f)
    androidx.compose.material3.Slider(
        value = value,
        onValueChange = onValueChange,
        valueRange = valueRange,
        steps = steps,
        colors = SliderColors(),
        thumb = {
            Canvas(modifier = Modifier.size(Dimens.sliderThumbSize)) {
                // Draw thumb
                drawCircle(sliderThumbCore)
                // With no radius given, drawCircle fills the canvas, so this circle covers the
                // first one. At alpha 0.7 the core color still shows through and mixes with the
                // white.
                drawCircle(sliderThumbOuterColor)
                // Drawn last, with a smaller fixed radius converted to pixels, so a solid core
                // sits on top of the blended outer ring.
                drawCircle(sliderThumbCore, radius = Dimens.sliderThumbCoreRadius.toPx())
            }
        }
    )
}
