/*
 * Drives the measurement history screen for either weight or waist entries. setInitialData must be
 * called first. It stores the type that trackScreenView and onHDC later read, logs the screen
 * view, then loads. Each load sets the title and fills the Compose-observed month list from the
 * repository.
 */
package se.ixdazo.viktklubb.features.user.profile.measurementshistory

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackBodyMeasurementsHistory
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class MeasurementsHistoryListViewModel(private val insightsRepository: InsightsRepository) : ComposeViewModel() {
    /**
     * Reading this before setInitialData throws UninitializedPropertyAccessException.
     */
    private lateinit var measurementsType : MeasurementType

    var navBarTitle: String by mutableStateOf("")
        private set
    var measurementsMonthsList: List<MeasurementsMonthUiModel> by mutableStateOf(listOf())
        private set

    fun setInitialData(measurementType : MeasurementType, origin : EventOrigin) {
        measurementsType = measurementType
        trackScreenView(origin)
        loadData(measurementType)
    }

    /**
     * The default is evaluated at call time, so onHDC reloads the stored type.
     */
    private fun loadData(measurementType: MeasurementType = measurementsType) {
        // The handler gets a lambda that reruns this load with the same type.
        viewModelScope.launch(
            Dispatchers.Main + defaultApiExceptionHandler { loadData(measurementType) }
        ) {
            showProgress()
            // Any type other than WEIGHT gets the waist title.
            navBarTitle = if(measurementType == MeasurementType.WEIGHT)
                res.getString(R.string.screen_title_registered_weights)
            else
                res.getString(R.string.screen_title_registered_waists)
            // The fetch runs on IO, and the result is assigned back on Main. showContent runs only
            // if the fetch succeeds.
            measurementsMonthsList = withContext(Dispatchers.IO) { insightsRepository.getMeasurementTrendHistoryUiModel(measurementType) }
            showContent()
        }
    }

    fun onHDC() {
        loadData()
    }

    fun trackScreenView(origin: EventOrigin){
        tracking.trackBodyMeasurementsHistory(origin, measurementsType)
    }
}
