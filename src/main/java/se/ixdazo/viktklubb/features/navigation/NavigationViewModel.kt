/*
 * Holds the home screen's selected logbook day as a StateFlow, and forwards plus menu and day
 * selection actions to analytics tracking. Tapping the current tab again and tutorial hints reach
 * the view as events through sendEvent. The day changes only through setSelectedDay, which filters
 * out unchanged dates.
 */
package se.ixdazo.viktklubb.features.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLogbookDaySelected
import se.ixdazo.viktklubb.core.analytics.events.trackPlusMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackPlusMenuItemClicked
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature

class NavigationViewModel : DataBindingViewModel() {

    companion object {
        val EVENT_ORIGIN = EventOrigin("Home")
    }

    /**
     * Starts from LogbookDayDate.initialState(), so collectors always receive a value before any
     * selection.
     */
    private val selectedDayMutableFlow: MutableStateFlow<LogbookDayDate> =
        MutableStateFlow(LogbookDayDate.initialState())

    val selectedDayFlow: StateFlow<LogbookDayDate>
        get() = selectedDayMutableFlow

    fun setSelectedDay(logbookDate: LogbookDayDate) {
        // Only a change of date updates and tracks. A day with the same date but other differing
        // fields is dropped, so the old value stays and nothing is logged.
        if (selectedDayMutableFlow.value.date != logbookDate.date) {
            selectedDayMutableFlow.value = logbookDate
            tracking.trackLogbookDaySelected(logbookDate)
        }
    }

    fun trackPlusMenuExpanded() {
        tracking.trackPlusMenuButtonClicked(true)
    }

    fun trackPlusMenuCollapsed() {
        tracking.trackPlusMenuButtonClicked(false)
    }

    fun trackPlusMenuItemClicked(buttonResId: Int) {
        tracking.trackPlusMenuItemClicked(buttonResId)
    }

    fun onSameTabTapped(tabPosition: Int) {
        sendEvent(NavigationTabTappedAgain(tabPosition))
    }

    /**
     * The check runs on the main dispatcher. If the weekly overview hint should show, the event is
     * sent after a 100 ms delay on the IO dispatcher.
     */
    fun checkIfDisplayHint() {
        viewModelScope.launch(Dispatchers.Main) {
            if (res.shouldShowTutorialHint(TutorialHintFeature.WEEKLY_OVERVIEW_ON_PROGRESS_TAB)) {
                withContext(Dispatchers.IO) {
                    delay(100L)
                    sendEvent(ShowTutorialHint(TutorialHintFeature.WEEKLY_OVERVIEW_ON_PROGRESS_TAB))
                }
            }
        }
    }
}
