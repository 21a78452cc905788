/*
 * Keeps the event origin for analytics and sends the screen-view event with it.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuFakeCalculationsScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class WellobeMenuFakeCalculationsViewModel : ComposeViewModel() {
    /**
     * As a lateinit property, it makes trackScreenView throw UninitializedPropertyAccessException
     * if called before setInitialData.
     */
    lateinit var origin: EventOrigin
        private set

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    fun trackScreenView() {
        tracking.trackWeeklyMenuFakeCalculationsScreenView(origin)
    }
}
