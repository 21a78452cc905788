/*
 * A TabLayout that runs its normal layout and then checks the tabs' custom views. When their
 * widths together fill less than its measured width, it gives every tab's custom view the same
 * minimum width. That width is taken from the space left over once tabs wider than an even share
 * are set aside.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class FullWidthTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs only when the bounds changed and there are tabs. Every tab must have a custom view,
        // or the !! calls throw.
        if (changed && tabCount > 0) {
            val tabs = List(tabCount) { getTabAt(it)!! }
            val widths = tabs.map { it.customView!!.width }
            if (widths.sum() < measuredWidth) {
                // Tabs wider than the share keep their width; the remaining space is split
                // among the narrower tabs until no tab exceeds its share.
                val maxWidth = measuredWidth.toLong() / tabCount
                var largeViews = widths.filter { it >= maxWidth }
                var smallViews = widths.filter { it < maxWidth }
                var remainingWidth = measuredWidth.toLong() - largeViews.sum()
                // Example: width 1000 with tabs 400, 100, 100, 100 gives a share of 250. The 400
                // tab is set aside, leaving 600 for three tabs. 600/3 = 200 sets none of them
                // aside, so the loop ends.
                while (largeViews.isNotEmpty()) {
                    val currentMaxWidth = remainingWidth / smallViews.size
                    largeViews = smallViews.filter { it >= currentMaxWidth }
                    smallViews = smallViews.filter { it < currentMaxWidth }
                    remainingWidth -= largeViews.sum()
                }
                val tabWidth = remainingWidth / smallViews.size
                for (i in 0..tabCount - 1) {
                    // In the example each minimum becomes 210. The wider 400 tab is still included
                    // but already exceeds it.
                    getTabAt(i)!!.customView!!.minimumWidth = tabWidth.toInt() + 10
                }
            }
        }
    }
}
