// Stand-in for compose-ratingbar (io.github.a914-gowtham:compose-ratingbar 1.2.x, not served here):
// a row of numStars stars drawn on a Canvas, filled up to the rating; tapping a star sets the rating
// to that star (or its half with StepSize.HALF) and reports it through onValueChange and
// onRatingChanged. Only the members the app calls.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Unlike compose-ratingbar, which fills a partly rated star only in part and reads the rating from
 * where a tap or drag lands, this stub paints any star above 0 fill wholly active and rates by the
 * tapped star. config.style is never read.
 */
enum class StepSize { ONE, HALF }

sealed class RatingBarStyle {
    object Normal : RatingBarStyle()
    object HighLighted : RatingBarStyle()
}

class RatingBarConfig {
    internal var activeColor: Color = Color(0xFFFFC107)
    internal var inactiveColor: Color = Color(0x33000000)
    internal var inactiveBorderColor: Color = Color(0xFF888888)
    internal var hideInactiveStars: Boolean = false
    internal var stepSize: StepSize = StepSize.ONE
    internal var numStars: Int = 5
    internal var size: Dp = 26.dp
    internal var padding: Dp = 2.dp
    internal var strokeWidth: Float = 1f
    internal var style: RatingBarStyle = RatingBarStyle.Normal

    fun activeColor(color: Color) = apply { activeColor = color }
    fun inactiveColor(color: Color) = apply { inactiveColor = color }
    fun inactiveBorderColor(color: Color) = apply { inactiveBorderColor = color }
    fun hideInactiveStars(hide: Boolean) = apply { hideInactiveStars = hide }
    fun stepSize(stepSize: StepSize) = apply { this.stepSize = stepSize }
    fun numStars(count: Int) = apply { numStars = count }
    fun size(size: Dp) = apply { this.size = size }
    fun padding(padding: Dp) = apply { this.padding = padding }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun style(style: RatingBarStyle) = apply { this.style = style }
}

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit
) {
    Row(modifier = modifier) {
        for (index in 0 until config.numStars) {
            val fill = (rating - index).coerceIn(0f, 1f)
            if (fill == 0f && config.hideInactiveStars) continue
            Canvas(
                modifier = Modifier
                    .size(config.size)
                    .semantics { contentDescription = "Star ${index + 1}" }
                    .clickable {
                        // With HALF, tapping the star that equals the rating halves it. At rating
                        // 3, tapping the third star (index 2) gives 2.5; any other tap gives index
                        // + 1.
                        val value = if (config.stepSize == StepSize.HALF && rating == index + 1f) {
                            index + 0.5f
                        } else {
                            index + 1f
                        }
                        onValueChange(value)
                        onRatingChanged(value)
                    }
            ) {
                val radius = min(size.width, size.height) / 2f
                val star = Path().apply {
                    for (point in 0 until 10) {
                        val r = if (point % 2 == 0) radius else radius * 0.45f
                        val angle = Math.PI / 5 * point - Math.PI / 2
                        val offset = Offset(
                            center.x + (r * cos(angle)).toFloat(),
                            center.y + (r * sin(angle)).toFloat()
                        )
                        if (point == 0) moveTo(offset.x, offset.y) else lineTo(offset.x, offset.y)
                    }
                    close()
                }
                drawPath(star, if (fill > 0f) config.activeColor else config.inactiveColor)
                if (fill < 1f) {
                    drawPath(star, config.inactiveBorderColor, style = Stroke(width = config.strokeWidth))
                }
            }
            if (index < config.numStars - 1) Spacer(modifier = Modifier.width(config.padding))
        }
    }
}
