/*
 * Draws a small warning badge: a filled rounded rectangle with the given text painted over it in a
 * medium-weight font. Paints and the background shape are built once at construction from the
 * context's colors, dimensions and typeface. draw paints the background path first and the text
 * second, so the text stays on top. Only the text paint responds to alpha and color filter
 * changes.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.createPoppinsMediumFromAssets
import se.ixdazo.viktklubb.core.extensions.toPx

class WarningBadgeTextDrawable(context: Context, private val text: String) : Drawable() {

    private val textPaint = Paint().apply {
        color = context.getColor(R.color.graph_badge_warning_content)
        textSize = context.resources.getDimension(R.dimen.font_size_12)
        typeface = context.createPoppinsMediumFromAssets()
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
    }

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.graph_badge_warning_background)
    }

    private val backgroundPath = Path().apply {
        val cornerRadius = context.resources.getDimension(R.dimen.corner_radius_4)

        // Eight entries give an x and y radius for each of the four corners, all set to the same
        // dimension.
        val cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )

        // The box spans x from 0 to 32 and y between -14 and 6, each scaled with toPx, around the
        // text baseline at y 0 used in draw.
        addRoundRect(
            RectF(
                0F,
                6F.toPx(),
                32F.toPx(),
                -14F.toPx(),
            ),
            cornerRadii,
            Path.Direction.CW,
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(backgroundPath, backgroundPaint)
        // The 4 toPx left inset keeps the text off the badge's left edge; a baseline of 0 lets
        // glyphs rise into the negative-y part of the box.
        val x = 4F.toPx()
        val y = 0F
        canvas.drawText(text, x, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        // The background paint is left alone, so fading the badge fades only its text.
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    /**
     * Translucent because the rounded corners leave pixels uncovered.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
