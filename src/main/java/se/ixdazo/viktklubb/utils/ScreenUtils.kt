package se.ixdazo.viktklubb.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue

/**
 * Conversions between density-independent pixels and pixels for the current display.
 */
object ScreenUtils {

    fun dpToPx(context: Context, dp: Int): Int =
        Math.round(dp * context.resources.displayMetrics.density)

    fun pxToDp(context: Context, px: Int): Float =
        px / context.resources.displayMetrics.density

    /**
     * The theme's action bar height in pixels, or 0 when the theme sets none.
     */
    fun getToolbarHeight(activity: Activity): Int {
        val typedValue = TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
        } else {
            0
        }
    }
}
