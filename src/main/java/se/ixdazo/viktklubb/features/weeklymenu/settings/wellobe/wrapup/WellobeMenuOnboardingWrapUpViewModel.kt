/*
 * Keeps the origin the activity passes in and sends it with the wrap-up screen-view event.
 * setInitialData must be called before trackScreenView, because origin is lateinit.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuOnboardingWrapUpScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class WellobeMenuOnboardingWrapUpViewModel : ComposeViewModel() {
    lateinit var origin: EventOrigin
        private set

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    fun trackScreenView() {
        // Throws UninitializedPropertyAccessException if origin has not been set yet.
        tracking.trackWeeklyMenuOnboardingWrapUpScreenView(origin)
    }
}
