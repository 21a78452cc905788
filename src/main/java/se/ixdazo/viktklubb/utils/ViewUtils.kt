/*
 * Stateless helpers for views and an activity: refresh spinner colors, visibility measured from
 * the global visible rect, parent-chain lookups, an emoji-blocking input filter and a snackbar;
 * the visibility checks build on getViewVisibilityPercent.
 */
package se.ixdazo.viktklubb.utils

import android.app.Activity
import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import se.ixdazo.viktklubb.R

object ViewUtils {

    fun defaultPullToRefreshSetup(
        pullToRefresh: SwipeRefreshLayout,
        listener: SwipeRefreshLayout.OnRefreshListener?,
    ) {
        pullToRefreshSetup(
            pullToRefresh = pullToRefresh,
            listener = listener,
            firstColor = ContextCompat.getColor(pullToRefresh.context, R.color.core_primary),
            secondColor = ContextCompat
                .getColor(pullToRefresh.context, R.color.star_rating_default)
        )
    }

    private fun pullToRefreshSetup(
        pullToRefresh: SwipeRefreshLayout,
        listener: SwipeRefreshLayout.OnRefreshListener?,
        @ColorInt firstColor: Int,
        @ColorInt secondColor: Int
    ) {
        // Passing the two colors alternately makes the spinner cycle first, second, first, second.
        pullToRefresh.setColorSchemeColors(firstColor, secondColor, firstColor, secondColor)

        // A null listener leaves any listener already on the layout in place.
        if (listener != null) {
            pullToRefresh.setOnRefreshListener(listener)
        }
    }

    fun getViewVisibilityPercent(v: View): Int {
        // A view that is not shown, or has no visible rect, counts as 0.
        if (v.isShown) {
            val r = Rect()
            if (v.getGlobalVisibleRect(r)) {
                val vsArea = (r.width() * r.height()).toDouble()
                val viewArea = (v.width * v.height).toDouble()
                // Example: a 200x100 view clipped to 200x50 gives 100 * 10000 / 20000 = 50; toInt
                // truncates, so 99.9 becomes 99.
                return ((100 * vsArea) / viewArea).toInt()
            }
        }
        return 0
    }

    fun isViewFullyVisibleOnScreen(view: View): Boolean {
        // Only exactly 100 counts, so a view clipped by one pixel is not fully visible.
        return ViewUtils.getViewVisibilityPercent(view) == 100
    }

    fun hasInvisibleAncestor(view: View): Boolean {
        // Walks up the view hierarchy until a non-View parent (or no parent) is reached
        var parent = view.parent
        while (parent is View) {
            // GONE and INVISIBLE both count; the view's own visibility is never checked.
            if (parent.visibility != View.VISIBLE) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    fun <T> getFirstAncestorOfType(parentClass: Class<T>, view: View): T? {
        var parent = view.parent
        while (parent != null) {
            if (parentClass.isInstance(parent)) {
                return parent as T
            }
            // Follows ViewParent links, so non-View parents are tested too, until null; the
            // nearest match wins.
            parent = parent.getParent()
        }
        return null
    }

    fun emojiBlockerInputFilter() =
        InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // Each char is checked alone, so an emoji stored as a surrogate pair is caught by
                // either half.
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // The empty string drops the whole inserted chunk, not just the offending
                    // characters; null accepts the input unchanged.
                    return@InputFilter ""
                }
            }
            null
        }

    /**
     * A snackbar over the activity's content view.
     */
    fun makeSnackBar(activity: Activity, @StringRes textResId: Int, duration: Int): Snackbar =
        Snackbar.make(activity.findViewById(android.R.id.content), textResId, duration)
}
