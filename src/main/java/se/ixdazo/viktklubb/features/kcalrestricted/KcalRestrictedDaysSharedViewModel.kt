/*
 * Contract that a host view model fulfils so the kcal-restricted days fragment can share the
 * selected weekdays, a button title, events, and callbacks for resume and screen tracking.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.model.Weekday

interface KcalRestrictedDaysSharedViewModel {
    val kcalRestrictedDaysData: MutableLiveData<List<Weekday>>
    val kcalRestrictedDaysButtonTitle: String
    val eventsFlow: StateFlow<StateFlowEvent<out Any?>>

    fun trackKcalRestrictedDaysScreen()
    fun onKcalRestrictedDaysPicked()
    fun onKcalRestrictedDaysFragmentResumed()
}
