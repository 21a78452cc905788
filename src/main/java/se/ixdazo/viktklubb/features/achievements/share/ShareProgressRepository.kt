/*
 * Renders the achievement badge into a fixed-size bitmap, drawing from top to bottom: background,
 * centered illustration, goal value, subtitle, wrapped body text and the country's brand logo.
 * Every dimension is written in base units and doubled by boostQuality. Each element's vertical
 * position is derived from the one above it, so changing one size shifts everything below. Only
 * the logo's position depends on the wrapped height of the body text.
 */
package se.ixdazo.viktklubb.features.achievements.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.core.variants.Norway
import se.ixdazo.viktklubb.core.variants.Sweden
import se.ixdazo.viktklubb.features.achievements.AchievementImportance

class ShareProgressRepository(private val context: Context) {

    /**
     * Gives the logo width in base units for the country variant. Any variant other than Sweden or
     * Norway throws, so createShareProgressBitmap fails for it.
     */
    private fun variantLogoWidth(): Int {
        return when (CountryVariants.currentVariant) {
            is Sweden -> 120
            is Norway -> 103
            else -> {
                throw UnsupportedOperationException("${CountryVariants.currentVariant} unsupported")
            }
        }
    }

    fun createShareProgressBitmap(
        goalValueText: String,
        bodyText: String,
        goalImportance: Int
    ): Bitmap {
        val marginTop = 24.boostQuality()
        val horizontalPadding = 32.boostQuality()
        val topGoalValueMargin = 8f.boostQuality()
        val topSubtitleMargin = 16f.boostQuality()
        val topBodyMargin = 24.boostQuality()
        val bottomLogoMargin = 32.boostQuality()
        val width = 414.boostQuality()
        val height = 448.boostQuality()
        val imageWidth = 148.boostQuality()
        val imageHeight = 140.boostQuality()
        val goalValueFontSize = 36f.boostQuality()
        val subtitleFontSize = 14f.boostQuality()
        val bodyTextFontSize = 16f.boostQuality()
        val logoWidth = variantLogoWidth().boostQuality()
        val logoHeight = 24.boostQuality()

        // Doubled values give these positions: image bottom 48 + 280 = 328, goal baseline 328 + 72
        // + 16 = 416, subtitle baseline 416 + 28 + 32 = 476, on an 828 by 896 canvas.
        val imageBottomY = marginTop + imageHeight
        val goalValueTextBaseLine = imageBottomY + goalValueFontSize + topGoalValueMargin
        val subtitleTextBaseLine = goalValueTextBaseLine + subtitleFontSize + topSubtitleMargin

        val workingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(workingBitmap)

        // Background
        val backgroundDrawable = context.getDrawable(R.drawable.background)
        // Because of the safe calls, the background and the illustration are skipped silently if
        // their drawable is null.
        backgroundDrawable?.setBounds(0, 0, width, height)
        backgroundDrawable?.draw(canvas)

        // Congrats Image
        val successImageDrawable = context.getDrawable(R.drawable.illustration_success_badge)
        // Centers the illustration from 414 - 148 = 266 to 414 + 296 - 148 = 562. Subtracting half
        // from the full width keeps the drawn width exact even when it is odd.
        successImageDrawable?.setBounds(
            width / 2 - imageWidth / 2,
            marginTop,
            width / 2 + imageWidth - imageWidth / 2,
            imageBottomY
        )
        successImageDrawable?.draw(canvas)

        // Goal value text
        val goalValuePaint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.text_primary)
            style = Paint.Style.FILL
            textSize = goalValueFontSize
            typeface = ResourcesCompat.getFont(context, R.font.hurmegeometricsans4_bold)
            textAlign = Paint.Align.CENTER
        }
        // With CENTER alignment, x is the text's center and y is its baseline, so adding the font
        // size leaves room for the glyphs above the baseline.
        canvas.drawText(
            goalValueText,
            width / 2f,
            goalValueTextBaseLine,
            goalValuePaint
        )

        // Subtitle text
        val subtitlePaint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.text_primary)
            style = Paint.Style.FILL
            textSize = subtitleFontSize
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            textAlign = Paint.Align.CENTER
        }
        // Importance 2 marks the final goal
        val subtitleRes = if (goalImportance == AchievementImportance.FINAL) {
            R.string.label_share_progress_subtitle_final_goal
        } else {
            R.string.label_share_progress_subtitle_partial_goal
        }

        canvas.drawText(context.getString(subtitleRes), width / 2f, subtitleTextBaseLine, subtitlePaint)

        // Static layout text
        val dynamicLayoutWidth = width - horizontalPadding * 2
        val dynamicTextPaint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.text_primary)
            style = Paint.Style.FILL
            textSize = bodyTextFontSize
            typeface = ResourcesCompat.getFont(context, R.font.poppins)
        }
        val dynamicLayout = StaticLayout(
            bodyText,
            dynamicTextPaint,
            dynamicLayoutWidth,
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            false
        )
        val dynamicLayoutHeight = dynamicLayout.height
        // The body text's top: 476 + 32 + 48 = 556.
        val bodyTopY = subtitleTextBaseLine + bodyTextFontSize + topBodyMargin
        // StaticLayout draws at the canvas origin, so the canvas is shifted to x 64 and the body
        // top. It is then restored so the logo is drawn in unshifted coordinates.
        canvas.save()
        canvas.translate((width - dynamicLayoutWidth) / 2f, bodyTopY)
        dynamicLayout.draw(canvas)
        canvas.restore()

        // Brand logo
        val brandLogo = context.getDrawable(R.drawable.brand_logo_wide) as VectorDrawable
        val logoLeftX = width / 2 - logoWidth / 2
        // The logo sits one body margin below the wrapped text. For example, a 100-pixel body
        // gives a top of 556 + 100 + 48 = 704, and the Swedish width of 240 puts the left edge at
        // 414 - 120 = 294.
        val logoTopY = bodyTopY.toInt() + dynamicLayoutHeight + topBodyMargin
        brandLogo.setBounds(
            logoLeftX,
            logoTopY,
            logoLeftX + logoWidth,
            logoTopY + logoHeight
        )
        brandLogo.draw(canvas)

        return workingBitmap
    }
}

// Scales a layout dimension up so the generated image is sharper
private fun Int.boostQuality(): Int = this * 2

/**
 * Float counterpart, used for font sizes and fractional margins.
 */
private fun Float.boostQuality(): Float = this * 2
