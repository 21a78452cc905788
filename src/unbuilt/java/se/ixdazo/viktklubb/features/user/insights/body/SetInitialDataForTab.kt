/*
 * Maps the tab index to a time span, then for each of the weight and waist sections that already
 * holds a value, gets a calendar switch for that span, copies the model with both, and stores the
 * reloaded graph as the new state. Loading is disabled whenever the new switch's right button is
 * disabled.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.core.compose.toStateValue
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan

// Reloads the weight and waist graphs, where loaded, for the selected time span tab.
internal suspend fun BodyMeasurementsInsightsViewModel.setInitialDataForTab(tabIndex: Int) {
    val timeSpan = BodyMeasurementGraphSelectableTimeSpan.withTabIndex(tabIndex)
    // A section with no value yet is skipped, not loaded here.
    weightSectionModelState.valueOrNull?.also { weightModel ->
        val calendarSwitch = getWeightCalendarSwitch(timeSpan)
        val updatedWeightModel = weightModel.copy(
            timeSpan = timeSpan,
            calendarSwitch = calendarSwitch
        )
        weightSectionModelState = reloadWeightGraph(
            timeSpan = timeSpan,
            model = updatedWeightModel,
            disableLoading = !calendarSwitch.rightButtonEnabled
        ).toStateValue()
    }
    waistSectionModelState.valueOrNull?.also { waistModel ->
        val calendarSwitch = getWaistCalendarSwitch(timeSpan)
        val updatedWaistModel = waistModel.copy(
            timeSpan = timeSpan,
            calendarSwitch = calendarSwitch
        )
        waistSectionModelState = reloadWaistGraph(
            timeSpan = timeSpan,
            model = updatedWaistModel,
            disableLoading = !calendarSwitch.rightButtonEnabled
        ).toStateValue()
    }
}
