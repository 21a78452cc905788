/*
 * Backs a screen for logging a waist measurement. setInitialData must run first: it stores the day
 * and origin, sets the title and loads the latest waist into separate whole-centimetre and tenth
 * fields that the view binds to. logWaist combines those fields into one value, saves it off the
 * main thread, records analytics and passes the response to the gratification resolver. Progress
 * and error states hide the override warning, and showContent recomputes it. Each failure stores a
 * retry action in onErrorActionClicked.
 */
package se.ixdazo.viktklubb.features.logging.waist

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackLogWaistScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackWaistLogged
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.utils.ProgramUtils
import timber.log.Timber
import kotlin.math.roundToInt

class LogWaistViewModel(
	private val bodyMeasurements: BodyMeasurementRepository,
	private val gratificationResolver: GratificationResolver
) : DataBindingViewModel() {

	val toolbarTitleData = MutableLiveData<String>()

	/**
	 * Visible only while content is shown and ProgramUtils.willOverrideWaist reports that the
	 * latest waist would be overridden.
	 */
	val overrideWarningVisibilityData = MutableLiveData(View.GONE)
	val cmData = MutableLiveData<Int>()
	val cmMinData = MutableLiveData(AppConfig.MIN_WAIST)
	val cmMaxData = MutableLiveData(AppConfig.MAX_WAIST)
	val dmData = MutableLiveData<Int>()

	/**
	 * Filled by loadData and read by showContent through the warning check, so it must be loaded
	 * before content is shown.
	 */
	private lateinit var latestWaist: Waist
	/**
	 * Set only by setInitialData, and both logWaist and trackScreenView read it, so setInitialData
	 * has to run before either.
	 */
	private lateinit var origin: EventOrigin
	/**
	 * Only used for the toolbar title.
	 */
	private var day = Date.now()

	fun setInitialData(day: Date, origin: EventOrigin) {
		this.day = day
		this.origin = origin
		showProgress()
		updateTitle(day)
		loadData()
	}

	val onErrorActionClicked = MutableStateFlow {}

	private fun loadData() {
		// On a load failure the retry action runs the whole load again, and the error state
		// replaces the progress state.
		val exceptionHandler = CoroutineExceptionHandler { _, exception ->
			onErrorActionClicked.value = { loadData() }
			Timber.e(exception)
			showError(exceptions.getLocalizedException(exception))
		}

		viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
			showProgress()
			latestWaist = withContext(Dispatchers.IO) {
				bodyMeasurements.getLatestWaist()
			}
			// Split the value into whole centimeters and tenths
			cmData.value = latestWaist.value.toInt()
			// The tenths are the fractional part times ten, rounded. For example, 82.5 gives cm
			// 82 and dm 5.
			dmData.value = ((latestWaist.value - cmData.value!!) * 10).roundToInt()
			showContent()
		}
	}

	private fun updateOverrideWarningVisibility() {
		overrideWarningVisibilityData.value = if (ProgramUtils.willOverrideWaist(latestWaist)) View.VISIBLE else View.GONE
	}

	private fun updateTitle(day: Date) {
		toolbarTitleData.value = res.getString(R.string.label_log_waist_title, day.format("dd MMM"))
	}

	override fun showError(exception: LocalizedException) {
		super.showError(exception)
		overrideWarningVisibilityData.value = View.GONE
	}

	override fun showProgress() {
		super.showProgress()
		overrideWarningVisibilityData.value = View.GONE
	}

	override fun showContent() {
		super.showContent()
		updateOverrideWarningVisibility()
	}

	override val onNavigationUpClicked: () -> Unit = { sendEvent(CloseActivity()) }

	fun logWaist() {
		// Here retry only returns to the entered values; it does not resend the measurement.
		val exceptionHandler = CoroutineExceptionHandler { _, exception ->
			onErrorActionClicked.value = { showContent() }
			Timber.e(exception)
			showError(exceptions.getLocalizedException(exception))
		}

		viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
			showProgress()

			// For example, cm 82 and dm 5 give 82 + 5 / 10f = 82.5, and a missing field counts as
			// zero. The float divisor keeps the tenths from being lost to integer division.
			val waist = (cmData.value ?: 0) + (dmData.value ?: 0) / 10f
			// Stamped with the current time, not with the day passed to setInitialData.
			val newWaist = Waist(waist, Date.now())

			val gratificationResponse = withContext(Dispatchers.IO) { bodyMeasurements.logWaist(newWaist) }

			tracking.trackWaistLogged(waist, origin)

			// Both callbacks close the screen with RESULT_OK, so the caller sees success whether
			// or not a gratification follows.
			gratificationResolver.resolveResponse(
				gratificationResponse,
				doIfNoGratification = { sendEvent(CloseActivity(Activity.RESULT_OK)) },
				doBeforeGratification = { sendEvent(CloseActivity(Activity.RESULT_OK)) },
			)
		}
	}

	fun trackScreenView() {
		tracking.trackLogWaistScreenView(origin)
	}
}
