package se.ixdazo.viktklubb.features.user.profile.measurementshistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo

class MeasurementsHistoryListActivity: BaseComponentActivity() {

    val viewModel by viewModel<MeasurementsHistoryListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required: the !! throws if the activity is started without them, so
        // launch it through start, which writes these same keys.
        val measurementType = intent.getParcelableExtra<MeasurementType>("com.oblera.ship_measurement_type")!!
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        setupEventCollectors()
        viewModel.setInitialData(measurementType, eventOrigin)

        setContent {
            MeasurementsHistoryListView()
        }
    }

    private fun setupEventCollectors() {
        runEventsCollector(viewModel) {
        }

        runSpecialApiErrorsCollector(viewModel)
    }

    /**
     * Passes the health data consent grant on to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    @Composable
    fun MeasurementsHistoryListView() {
        TransparentViewRoot {
            // Each new state from viewStateFlow recomposes this block and crossfades from the
            // previous screen. States other than Content, Progress and Error show nothing.
            Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
                when (viewState) {
                    is ViewState.Content -> MeasurementsHistoryListContent(
                        close = { finish() },
                        viewModel.navBarTitle,
                        viewModel.measurementsMonthsList
                    )
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(viewState, "javaClass")
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * These extra keys must stay identical to the ones read in onCreate, or onCreate throws on
         * the missing extra.
         */
        fun start(activity: Activity, measurementType: MeasurementType, origin: EventOrigin) {
            val intent = Intent(activity, MeasurementsHistoryListActivity::class.java)
                .putExtra("com.oblera.ship_measurement_type", measurementType)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }
}
