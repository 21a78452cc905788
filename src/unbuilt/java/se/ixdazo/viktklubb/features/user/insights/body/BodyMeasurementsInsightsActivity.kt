package se.ixdazo.viktklubb.features.user.insights.body

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.waist.LogWaistRequested
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightRequested
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.OpenMeasurementsHistoryListRequested

/**
 * Hosts the body measurements insights screen. UI callbacks go to the view model, and events from
 * it open the history list or the weight and waist logging screens.
 */
class BodyMeasurementsInsightsActivity : BaseComponentActivity() {

    val viewModel: BodyMeasurementsInsightsViewModel by viewModel()

    /**
     * This is a property initializer because result launchers must be registered before the
     * activity is started. Only RESULT_OK refreshes weights, so a cancelled log leaves the view
     * model untouched.
     */
    private val logWeightLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onNewWeightRegistered()
            }
        }

    /**
     * Works like the weight launcher, but refreshes waist data.
     */
    private val logWaistLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onNewWaistRegistered()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventObservers()
        setContent {
            TransparentViewRoot {
                val activity = this@BodyMeasurementsInsightsActivity
                BodyMeasurementsInsightsContent(
                    onTimeSpanTabSelected = TimeSpanTabSelectedCallback(activity),
                    onWeightsCalendarLeftArrowClicked = WeightsCalendarLeftArrowCallback(activity),
                    onWeightsCalendarRightArrowClicked = WeightsCalendarRightArrowCallback(activity),
                    onLatestWeightsVisibilityChanged = LatestWeightsVisibilityCallback(activity),
                    onShowAllWeightsClicked = ShowAllWeightsClickedCallback(activity),
                    onRegisterWeightClicked = RegisterWeightClickedCallback(activity),
                    onWaistCalendarLeftArrowClicked = WaistCalendarLeftArrowCallback(activity),
                    onWaistCalendarRightArrowClicked = WaistCalendarRightArrowCallback(activity),
                    onLatestWaistVisibilityChanged = LatestWaistVisibilityCallback(activity),
                    onRegisterWaistClicked = RegisterWaistClickedCallback(activity),
                    onWeightGraphValueSelected = WeightGraphValueSelectedCallback(activity),
                    onWeightGraphValueDeselected = WeightGraphValueDeselectedCallback(activity),
                    onWaistGraphValueSelected = WaistGraphValueSelectedCallback(activity),
                    onWaistGraphValueDeselected = WaistGraphValueDeselectedCallback(activity),
                    onShowOnlyCurrentProgramChanged = ShowOnlyCurrentProgramChangedCallback(activity)
                )
            }
            // The extra is required. start() always puts it, and an intent without it throws here.
            viewModel.setInitialData(
                intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            )
        }
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        viewModel.runSpecialApiErrorsCollector()
        runEventsCollector(viewModel) {
            // contentIfNotHandled yields each event once. When it is redelivered the value is null
            // and nothing opens. Other event types are ignored.
            when (val event = it.contentIfNotHandled) {
                is OpenMeasurementsHistoryListRequested -> openAllMeasurements(event)
                is LogWeightRequested -> openLogWeight(event)
                is LogWaistRequested -> openLogWaist(event)
            }
        }
    }

    /**
     * The origin label always names weights, even when the event carries another measurement type.
     */
    private fun openAllMeasurements(event: OpenMeasurementsHistoryListRequested) =
        MeasurementsHistoryListActivity.start(
            this,
            event.measurementType,
            EventOrigin.button("All registered weights @ Body measurements")
        )

    private fun openLogWeight(event: LogWeightRequested) {
        val intent = LogWeightActivity.getLauncherIntent(this, event.origin)
        logWeightLauncher.launch(intent)
    }

    private fun openLogWaist(event: LogWaistRequested) {
        val intent = LogWaistActivity.getLauncherIntent(this, event.origin)
        logWaistLauncher.launch(intent)
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun start(context: Context, origin: EventOrigin) {
            Intent(context, BodyMeasurementsInsightsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .let(context::startActivity)
        }
    }
}
