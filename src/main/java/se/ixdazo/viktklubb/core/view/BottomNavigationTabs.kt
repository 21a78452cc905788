/*
 * Horizontal bar of four equal-width navigation tabs that are inflated and added at construction.
 * setupTabs stores a callback and wires each tab's click to select it and report its position with
 * noteUser true. setSelectedTab selects a tab from code and reports it with noteUser false, but
 * that report is sent only after setupTabs has stored a callback. The companion maps positions to
 * fragment classes.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getDimension
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.food.FoodFragment
import se.ixdazo.viktklubb.features.logbook.LogbookFragment
import se.ixdazo.viktklubb.features.social.MoreFragment
import se.ixdazo.viktklubb.features.user.insights.you.YouFragment

class BottomNavigationTabs : LinearLayout {

    /**
     * List index equals the TAB_*_POSITION constant: logbook, food, you, more.
     */
    private var tabs: List<View>? = null
    private var currentlySelectedTab: View? = null
    /**
     * The second argument is true for a tap and false for a selection made in code.
     */
    private var onTabSelected: ((tabPosition: Int, noteUser: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context) }

    private fun init(context: Context) {
        orientation = HORIZONTAL
        addTabs(context)
    }

    private fun inflateTabView(context: Context, @DrawableRes iconResId: Int, @StringRes textResId: Int): View {
        val tabView = LayoutInflater
            .from(context)
            .inflate(R.layout.view_navigation_tab, this, false)

        // Width 0 with weight 1 gives each of the four tabs an equal share of the bar; height
        // comes from a dimension resource.
        tabView.layoutParams = LayoutParams(0, context.getDimension(R.dimen.bottom_navigation_height), 1.0f)
        tabView.findViewById<TextView>(R.id.tabLabelAtBottomNavigationView).setText(textResId)
        tabView.findViewById<ImageView>(R.id.iconAtBottomNavigationView).setImageResource(iconResId)

        return tabView
    }

    private fun addTabs(context: Context) {
        // Only the fourth tab's icon depends on the build variant.
        val moreIconResId = if (BuildVariants.isSweden) R.drawable.ic_social_24dp else R.drawable.ic_tab_more_no
        tabs = listOf(
            inflateTabView(context, R.drawable.ic_logbook_24dp, R.string.tab_logbook),
            inflateTabView(context, R.drawable.ic_food_24dp, R.string.tab_food),
            inflateTabView(context, R.drawable.ic_progress_24dp, R.string.tab_profile),
            inflateTabView(context, moreIconResId, R.string.tab_more),
        ).onEach { tabView -> addView(tabView) }
    }

    fun setupTabs(onTabSelected: ((tabPosition: Int, noteUser: Boolean) -> Unit)) {
        this.onTabSelected = onTabSelected

        (0..3).forEach { tabPosition ->
            val tab = tabs?.get(tabPosition)
            tab?.setOnClickListener {
                selectTab(tabPosition)
                onTabSelected.invoke(tabPosition, true)
            }
        }
    }

    // region SELECT TAB

    private fun selectTab(tabPosition: Int) {
        // check throws IllegalStateException for any position outside 0 to 3.
        checkTabPosition(tabPosition)

        val tab = tabs?.get(tabPosition) ?: return
        // Derived from the bar's own selected flag, not the tab's: while the bar is unselected
        // (false) every selected tab gets true.
        val isSelected = !this.isSelected
        // On a ViewGroup, setSelected also passes the state down to its children, so the previous
        // tab's label and icon are cleared as well.
        currentlySelectedTab?.isSelected = false

        currentlySelectedTab = tab
        tab.isSelected = isSelected
        tab.findViewById<TextView>(R.id.tabLabelAtBottomNavigationView).isSelected = isSelected
        tab.findViewById<ImageView>(R.id.iconAtBottomNavigationView).isSelected = isSelected
    }

    fun setSelectedTab(tabPosition: Int) {
        selectTab(tabPosition)
        // If setupTabs has not been called yet, the tab is highlighted but no callback runs.
        onTabSelected?.invoke(tabPosition, false)
    }

    // endregion

    // region TAB CHECKS

    private fun checkTabPosition(tabPosition: Int) {
        check(tabPosition in listOf(TAB_LOGBOOK_POSITION, TAB_FOOD_POSITION, TAB_YOU_POSITION, TAB_MORE_POSITION))
    }

    // endregion

    companion object {
        const val TAB_LOGBOOK_POSITION = 0
        const val TAB_FOOD_POSITION = 1
        const val TAB_YOU_POSITION = 2
        const val TAB_MORE_POSITION = 3

        /**
         * String names for the same four tabs, parallel to the position constants.
         */
        const val TAB_LOGBOOK = "LOGBOOK"
        const val TAB_FOOD = "FOOD"
        const val TAB_YOU = "YOU"
        const val TAB_MORE = "MORE"

        // Returns the fragment class for the tab at the given position.
        fun fragmentClassFromPosition(position: Int): Class<out Fragment> {
            // Positions outside 0 to 3 throw IndexOutOfBoundsException, for example position 4.
            return when(position) {
                TAB_LOGBOOK_POSITION -> LogbookFragment::class.java
                TAB_FOOD_POSITION -> FoodFragment::class.java
                TAB_YOU_POSITION -> YouFragment::class.java
                TAB_MORE_POSITION -> MoreFragment::class.java
                else -> throw IndexOutOfBoundsException("Navigation tab of position: $position not supported")
            }
        }
    }
}
