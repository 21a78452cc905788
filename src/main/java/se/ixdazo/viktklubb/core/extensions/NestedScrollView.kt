/*
 * Turns NestedScrollView scrolling into floating-menu step events, posted on the default EventBus
 * once net scroll reaches 200 pixels either way.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.core.widget.NestedScrollView
import org.greenrobot.eventbus.EventBus
import se.ixdazo.viktklubb.core.eventbus.Events

fun NestedScrollView.addFloatingMenuConnectedScrollListener() {
    // Held by the listener across callbacks and clamped to -200..200, so a reversed scroll posts
    // after at most 400 pixels.
    var dyTotal = 0
    setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        dyTotal += scrollY - oldScrollY
        if (dyTotal >= 200) dyTotal = 200
        if (dyTotal <= -200) dyTotal = -200
        if (dyTotal >= 200) {
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep())
        } else if (dyTotal <= -200) {
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep())
        }
    }
}
