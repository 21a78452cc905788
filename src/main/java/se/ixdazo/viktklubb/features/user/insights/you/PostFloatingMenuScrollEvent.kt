/*
 * Posts a floating-menu scroll step on the default EventBus, with the direction set by whether the
 * floating button is visible.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.State

import org.greenrobot.eventbus.EventBus

import se.ixdazo.viktklubb.core.eventbus.Events

internal fun YouFragment.postFloatingMenuScrollEvent(fabVisible: State<Boolean>) {
    // A visible button posts the moved-down step, and a hidden one posts the moved-up step.
    if (fabVisible.value) {
        EventBus.getDefault()
            .post(Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep())
    } else {
        EventBus.getDefault()
            .post(Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep())
    }
}
