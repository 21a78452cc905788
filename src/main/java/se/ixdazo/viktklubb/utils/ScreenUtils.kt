package se.ixdazo.viktklubb.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Conversions between the screen's pixels and density-independent pixels, and the toolbar's
 * standard height.
 */
object ScreenUtils {

    /**
     * Rounded to whole pixels, e.g. 2 dp is 6 px on a 3x screen.
     */
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    fun pxToDp(context: Context, px: Int): Float =
        px / context.resources.displayMetrics.density

    /**
     * The theme's action bar size in pixels, or 0 when the theme defines none.
     */
    fun getToolbarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }
}
