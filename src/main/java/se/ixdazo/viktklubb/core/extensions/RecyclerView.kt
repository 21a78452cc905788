/*
 * Holds RecyclerView helpers: one turns accumulated scroll into floating-menu step events on the
 * default EventBus, and the other removes every item decoration.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import se.ixdazo.viktklubb.core.eventbus.Events

fun RecyclerView.addFloatingMenuConnectedScrollListener() {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Net scroll for this listener, clamped to -5..5. Each callback that leaves it at a limit
        // posts again; for example, at 5 a dy of -3 gives 2 and posts nothing.
        var dyTotal = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            dyTotal += dy
            if (dyTotal >= 5) dyTotal = 5
            if (dyTotal <= -5) dyTotal = -5
            if (dyTotal >= 5) {
                EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep())
            } else if (dyTotal <= -5) {
                EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep())
            }
        }
    })
}

fun RecyclerView.removeAllItemDecorations() {
    // Always removes index 0 because the remaining decorations shift down; the loop stops at zero.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
