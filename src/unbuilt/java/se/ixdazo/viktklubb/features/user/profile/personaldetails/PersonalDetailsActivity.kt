package se.ixdazo.viktklubb.features.user.profile.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementType
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListActivity
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.OpenMeasurementsHistoryListRequested
import se.ixdazo.viktklubb.features.weightplan.StartWaistChangeActivity
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeActivity

/**
 * Shows the user's height, birth date, gender and weight and waist measurements, and opens the
 * screens that log or change them.
 */
class PersonalDetailsActivity : BaseComponentActivity() {
    val viewModel: PersonalDetailsViewModel by viewModel()

    // Each launcher refreshes the data when the opened screen reports success
    private val startWaistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val startWeightLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val logWaistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val logWeightLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors are set up before setInitialData runs.
        setupEventCollectors()

        // Requires the event origin extra under this key, which start() and getLauncherIntent()
        // both set; launching this screen without it throws here.
        val eventOrigin: EventOrigin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
        viewModel.setInitialData(eventOrigin)

        setContent {
            PersonalDetailsView()
        }
    }

    private fun setupEventCollectors() {
        // Each event is acted on at most once through contentIfNotHandled; any event other than a
        // history-list request is ignored here.
        runEventsCollector(viewModel) { event ->
            when (val eventContent = event.contentIfNotHandled) {
                is OpenMeasurementsHistoryListRequested -> openMeasurementsHistoryListView(
                    measurementType = eventContent.measurementType
                )
                else -> {

                }
            }
        }
        runSpecialApiErrorsCollector(viewModel)
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * The four open* methods use their own launchers, so a RESULT_OK from any of them reloads this
     * screen.
     */
    private fun openLogWeight() {
        logWeightLauncher.launch(
            LogWeightActivity.getLauncherIntent(
                this,
                EventOrigin.button("Register weight @ Personal details")
            )
        )
    }

    private fun openLogWaist() {
        logWaistLauncher.launch(
            LogWaistActivity.getLauncherIntent(
                this,
                EventOrigin.button("Register waist @ Personal details")
            ))
    }

    private fun openEditStartWeight() {
        startWeightLauncher.launch(
            StartWeightChangeActivity.getLauncherIntent(
                this,
                EventOrigin.button("Change start weight @ Personal details")
            )
        )
    }

    private fun openEditStartWaist() {
        startWaistLauncher.launch(
            StartWaistChangeActivity.getLauncherIntent(
                this,
                EventOrigin.button("Change start waist @ Personal details")
            )
        )
    }

    private fun openMeasurementsHistoryListView(measurementType: MeasurementType) {
        // Any type other than WEIGHT is reported with the waist event name.
        val eventName = if (measurementType == MeasurementType.WEIGHT) {
            "All weight measurements @ Personal details"
        } else {
            "All waist measurements @ Personal details"
        }

        // Started without a result launcher, so coming back from the history list never triggers
        // refresh().
        MeasurementsHistoryListActivity.start(
            activity = this,
            measurementType = measurementType,
            eventOrigin = EventOrigin.button(eventName)
        )
    }

    @Composable
    private fun PersonalDetailsView() {
        TransparentViewRoot {
            // Collected inside the root so every new state recomposes the crossfade below.
            val viewState by viewModel.viewStateFlow.collectAsState()
            // Animates between Content, Progress and Error; any other state draws nothing. The
            // label texts are read from the view model, not from the state object.
            Crossfade(
                targetState = viewState,
                label = "",
            ) { state ->
                when (state) {
                    is ViewState.Content -> PersonalDetailsContent(
                        onBackClicked = { finish() },
                        heightText = viewModel.heightLabel,
                        birthDateText = viewModel.birthDateLabel,
                        genderText = viewModel.genderLabel,
                        latestWeightContentVisibility = viewModel.latestWeightLabel,
                        onLatestWeightMeasureButtonClicked = { openLogWeight() },
                        startWeightLabel = viewModel.startWeightLabel,
                        editStartWeightButtonVisibility = viewModel.editStartWeightButtonVisibility,
                        onLatestWaistButtonClicked = { openLogWaist() },
                        latestWaistLabel = viewModel.latestWaistLabel,
                        onEditStartWeight = { openEditStartWeight() },
                        startWaistLabel = viewModel.startWaistLabel,
                        onEditStartWaist = { openEditStartWaist() },
                        onOpenChangeStartWeightInfo = { viewModel.onOpenChangeStartWeightInfoClicked() },
                        onMeasurementWeightOpenListViewClicked = { viewModel.onOpenMeasurementsHistoryListViewClicked(MeasurementType.WEIGHT) },
                        onMeasurementWaistOpenListViewClicked = { viewModel.onOpenMeasurementsHistoryListViewClicked(MeasurementType.WAIST) },
                        changeStartWeightInfoPopupVisible = viewModel.changeStartWeightInfoPopupVisible,
                        onPopupDismissClicked = { viewModel.onDismissPopupClicked() },
                    )

                    is ViewState.Progress -> {
                        ProgressIndicator()
                    }

                    is ViewState.Error -> {
                        // The error branch passes the current state through to ErrorInfo.
                        ErrorInfo(state, "javaClass")
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen directly; use getLauncherIntent when the caller needs to launch it
         * itself, for example through a result launcher.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .let(activity::startActivity)
        }

        /**
         * Builds the same intent as start() without launching it, keeping the origin extra that
         * onCreate requires.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent {
            return Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}
