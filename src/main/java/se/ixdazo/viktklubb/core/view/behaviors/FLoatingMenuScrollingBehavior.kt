/*
 * Shifts a FloatingActionsMenu vertically as a sibling AppBarLayout scrolls, as a
 * CoordinatorLayout behavior. The offset scales the menu's size plus margin by the bar's y offset
 * over the theme's action bar height, so the menu slides out of view as the bar collapses. If the
 * menu is open while this happens, an event is posted on the default EventBus so listeners can
 * react.
 */
package se.ixdazo.viktklubb.core.view.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.EventBus

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.eventbus.Events

class FLoatingMenuScrollingBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<FloatingActionsMenu>(context, attrs) {

    /**
     * Read once on first use from the theme's action bar size attribute; this is the divisor that
     * turns the bar's offset into a fraction.
     */
    private val toolbarHeight: Int by lazy {
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(org.koin.android.R.attr.actionBarSize))
        val toolbarHeight = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()
        toolbarHeight
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        fab: FloatingActionsMenu,
        dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        fab: FloatingActionsMenu,
        dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            // Example: fab_size plus margin of 100 px, toolbarHeight of 56 and a bar y of -28 give
            // a ratio of -0.5, so translationY becomes 50 and the menu moves down.
            val margin = parent.context.resources.getDimension(R.dimen.margin_large).toInt()
            // Moves the menu in proportion to how far the app bar has scrolled
            fab.translationY =
                -((parent.context.resources.getDimension(R.dimen.fab_size)
                    .toInt() + margin) * (dependency.y / toolbarHeight))
            if (fab.isExpanded) {
                EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollStartedStrolling())
            }
        }
        // Returning true tells the CoordinatorLayout that the child's position changed.
        return true
    }
}
