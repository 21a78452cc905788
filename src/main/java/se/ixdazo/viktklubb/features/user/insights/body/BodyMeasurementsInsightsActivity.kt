/*
 * Hosts the body measurements insights screen. The activity reads the event origin from its launch
 * intent, passes it to the view model and draws Compose content that reads the view model's state
 * flows. Taps travel back through small callback objects that each reach the view model through
 * this activity. The view model answers some taps with events, which the activity collects to open
 * the measurements history or the weight or waist logging screen. The logging screens are started
 * through result launchers, and only an OK result is reported back to the view model as a new
 * weight or waist entry.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTabsButtons
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSection
import se.ixdazo.viktklubb.features.user.insights.body.composables.WaistSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSection
import se.ixdazo.viktklubb.features.user.insights.body.composables.WeightSectionUIModel

/**
 * The callback classes each keep a reference to this activity and reach the view model through it,
 * so the activity is the hub between the UI and the view model.
 */
class BodyMeasurementsInsightsActivity : BaseComponentActivity() {

    /**
     * Public rather than private because the callback classes and the content composable are
     * declared outside this class and read it. Koin resolves it lazily on first access.
     */
    val viewModel: BodyMeasurementsInsightsViewModel by viewModel()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Registering later, for example inside a click
     * handler, throws.
     */
    private val logWeightLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK counts. A cancelled or otherwise ended logging screen leaves the
                // view model untouched.
                viewModel.onNewWeightRegistered()
            }
        }

    /**
     * Same pattern as the weight launcher, but paired with the waist logging screen.
     */
    private val logWaistLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onNewWaistRegistered()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity starts its own collectors tied to the
        // new instance.
        setupEventObservers()
        setContent {
            TransparentViewRoot {
                // Captured so that every callback below is built with this activity and reaches
                // its view model through it.
                val activity = this@BodyMeasurementsInsightsActivity
                // These callback objects are created again whenever this lambda recomposes. They
                // hold no state besides the activity.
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
            // Read with !!, so the activity must be launched with this extra under exactly the key
            // used in start(). If the extra is absent, this line throws a NullPointerException.
            viewModel.setInitialData(
                intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            )
        }
    }

    /**
     * Overrides the base activity's hook and does nothing but forward to the view model's onHDC.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * Wires two collectors to the view model. The first is the base activity's
     * runSpecialApiErrorsCollector; the second turns navigation events into screen launches.
     */
    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) {
            // Events that match none of the three types, including a null content from
            // getContentIfNotHandled, match no branch and are dropped with nothing done.
            when (val event = it.getContentIfNotHandled()) {
                is OpenMeasurementsHistoryListRequested -> openAllMeasurements(event)
                is LogWeightRequested -> openLogWeight(event)
                is LogWaistRequested -> openLogWaist(event)
            }
        }
    }

    /**
     * Starts the history list directly with startActivity, so, unlike the logging screens, nothing
     * comes back to this screen when it closes. The origin label is fixed; only measurementType
     * comes from the event.
     */
    private fun openAllMeasurements(event: OpenMeasurementsHistoryListRequested) =
        MeasurementsHistoryListActivity.start(
            this,
            event.measurementType,
            EventOrigin.button("All registered weights @ Body measurements")
        )

    /**
     * Launched through logWeightLauncher so that its result reaches the RESULT_OK check above. A
     * plain startActivity would skip the view model update.
     */
    private fun openLogWeight(event: LogWeightRequested) {
        val intent = LogWeightActivity.getLauncherIntent(this, event.origin)
        logWeightLauncher.launch(intent)
    }

    /**
     * Mirror of openLogWeight for waist, paired with logWaistLauncher and its result check.
     */
    private fun openLogWaist(event: LogWaistRequested) {
        val intent = LogWaistActivity.getLauncherIntent(this, event.origin)
        logWaistLauncher.launch(intent)
    }

    companion object {
        /**
         * Entry point for other screens. It puts origin under the same key that onCreate reads
         * with !!, and origin is non-null, so launching through here always satisfies that read.
         */
        fun start(context: Context, origin: EventOrigin) {
            Intent(context, BodyMeasurementsInsightsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .let(context::startActivity)
        }
    }
}

/**
 * Top bar with the screen title taken from resources. The navigation tap goes straight to the
 * given lambda.
 */
@Composable
private fun AppBar(
    onNavigationActionClicked: () -> Unit,
) {
    TopNavBar(
        title = stringResource(id = R.string.label_weight_and_measurements),
        onNavigationClicked = onNavigationActionClicked,
    )
}

/**
 * Label and switch for the current-program filter. The switch is drawn from showOnlyCurrentProgram
 * and reports changes through onShowOnlyCurrentProgramChanged. The defaults, false and a no-op,
 * let callers omit either argument.
 */
@Composable
private fun OnlyCurrentProgramSwitchSection(
    showOnlyCurrentProgram: Boolean = false,
    onShowOnlyCurrentProgramChanged: (Boolean) -> Unit = {},
) {
    // fillMaxWidth together with Arrangement.End pushes the label and the switch to the end edge,
    // and the end padding keeps them off that edge.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(end = Spacing.large),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.label_only_current_program),
            style = ThemeTextStyle.Text14Medium(),
        )

        Switch(
            checked = showOnlyCurrentProgram,
            onCheckedChange = onShowOnlyCurrentProgramChanged,
        )
    }
}

/**
 * Scrollable body of the loaded screen in which every part is optional. The filter switch needs
 * initialDataLoaded, and each section needs a non-null model. For example, with initialDataLoaded
 * false, a weight model and a null waist model, only the weight section and the bottom spacer are
 * drawn.
 */
@Composable
private fun Content(
    weightSectionModel: WeightSectionUIModel?,
    onWeightsCalendarLeftArrowClicked: () -> Unit = {},
    onWeightsCalendarRightArrowClicked: () -> Unit = {},
    onExpandLatestWeightsChanged: (Boolean) -> Unit = {},
    onShowAllWeightsClicked: () -> Unit = {},
    onRegisterWeightClicked: () -> Unit = {},
    waistSectionModel: WaistSectionUIModel?,
    onWaistCalendarLeftArrowClicked: () -> Unit = {},
    onWaistCalendarRightArrowClicked: () -> Unit = {},
    onExpandLatestWaistChanged: (Boolean) -> Unit = {},
    onShowAllWaistClicked: () -> Unit = {},
    onRegisterWaistClicked: () -> Unit = {},
    onDisplayedWeightGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onDisplayedWeightGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onDisplayedWaistGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    onDisplayedWaistGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit = {},
    initialDataLoaded: Boolean,
    showOnlyCurrentProgram: Boolean = false,
    onShowOnlyCurrentProgramChanged: (Boolean) -> Unit = {},
) {
    Column(
        modifier =
            Modifier.verticalScroll(
                rememberScrollState(),
            ),
    ) {
        // Hidden until the initial data has loaded, even while the view state is already Content.
        if (initialDataLoaded) {
            OnlyCurrentProgramSwitchSection(
                showOnlyCurrentProgram = showOnlyCurrentProgram,
                onShowOnlyCurrentProgramChanged = onShowOnlyCurrentProgramChanged,
            )
        }

        if (weightSectionModel != null) {
            WeightSection(
                model = weightSectionModel,
                onRegisterWeightClicked = onRegisterWeightClicked,
                onCalendarLeftArrowClicked = onWeightsCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onWeightsCalendarRightArrowClicked,
                onExpandLatestMeasurementsChanged = onExpandLatestWeightsChanged,
                onShowAllMeasurementsClicked = onShowAllWeightsClicked,
                onDisplayedGraphValueSelected = onDisplayedWeightGraphValueSelected,
                onDisplayedGraphValueDeselected = onDisplayedWeightGraphValueDeselected,
            )
        }

        // The large spacer is drawn only together with the waist section, so a null waist model
        // also removes the gap below the weight section.
        if (waistSectionModel != null) {
            LargeSpacingBox()

            WaistSection(
                model = waistSectionModel,
                onRegisterWaistClicked = onRegisterWaistClicked,
                onCalendarLeftArrowClicked = onWaistCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onWaistCalendarRightArrowClicked,
                onExpandLatestMeasurementsChanged = onExpandLatestWaistChanged,
                onShowAllMeasurementsClicked = onShowAllWaistClicked,
                onDisplayedGraphValueSelected = onDisplayedWaistGraphValueSelected,
                onDisplayedGraphValueDeselected = onDisplayedWaistGraphValueDeselected,
            )
        }

        // Always drawn, leaving space below the last section at the end of the scroll.
        XLSpacingBox()
    }
}

/**
 * The screen's content: the app bar and time span tabs above, then, by the view model's view
 * state, the sections, the error info or a progress indicator. The models are read from the
 * activity's view model and every tap goes to the given callbacks.
 */
@Composable
internal fun BodyMeasurementsInsightsActivity.BodyMeasurementsInsightsContent(
    onTimeSpanTabSelected: (Int) -> Unit,
    onWeightsCalendarLeftArrowClicked: () -> Unit,
    onWeightsCalendarRightArrowClicked: () -> Unit,
    onLatestWeightsVisibilityChanged: (Boolean) -> Unit,
    onShowAllWeightsClicked: () -> Unit,
    onRegisterWeightClicked: () -> Unit,
    onWaistCalendarLeftArrowClicked: () -> Unit,
    onWaistCalendarRightArrowClicked: () -> Unit,
    onLatestWaistVisibilityChanged: (Boolean) -> Unit,
    onRegisterWaistClicked: () -> Unit,
    onWeightGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit,
    onWeightGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit,
    onWaistGraphValueSelected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit,
    onWaistGraphValueDeselected: (BodyMeasurementGraphSelectableTimeSpan) -> Unit,
    onShowOnlyCurrentProgramChanged: (Boolean) -> Unit,
) {
    Column {
        // onNavigationUpClicked is passed as a value, not called, so the view model supplies the
        // lambda itself.
        AppBar(onNavigationActionClicked = viewModel.onNavigationUpClicked)
        // collectAsState recomposes the tabs whenever the selected index in the view model
        // changes. A tap only reports the index through onTimeSpanTabSelected.
        UnderlinedTabsButtons(
            selectedTab = viewModel.selectedTimeSpanTabTabState.collectAsState().value,
            tabTitles = viewModel.timeSpanTabsTitles,
            onTabSelected = onTimeSpanTabSelected,
        )
        // Only ViewState.Content shows the sections. Error shows ErrorInfo tagged with this
        // activity's simple class name, and every other state falls to the progress indicator. The
        // waist show-all tap is bound straight to viewModel::onShowAllWaistClicked, while the
        // other taps use the given callbacks.
        when (val state = viewModel.viewStateFlow.collectAsState().value) {
            is ViewState.Content -> Content(
                weightSectionModel = viewModel.weightSectionModelState.valueOrNull,
                onWeightsCalendarLeftArrowClicked = onWeightsCalendarLeftArrowClicked,
                onWeightsCalendarRightArrowClicked = onWeightsCalendarRightArrowClicked,
                onExpandLatestWeightsChanged = onLatestWeightsVisibilityChanged,
                onShowAllWeightsClicked = onShowAllWeightsClicked,
                onRegisterWeightClicked = onRegisterWeightClicked,
                waistSectionModel = viewModel.waistSectionModelState.valueOrNull,
                onWaistCalendarLeftArrowClicked = onWaistCalendarLeftArrowClicked,
                onWaistCalendarRightArrowClicked = onWaistCalendarRightArrowClicked,
                onExpandLatestWaistChanged = onLatestWaistVisibilityChanged,
                onShowAllWaistClicked = viewModel::onShowAllWaistClicked,
                onRegisterWaistClicked = onRegisterWaistClicked,
                onDisplayedWeightGraphValueSelected = onWeightGraphValueSelected,
                onDisplayedWeightGraphValueDeselected = onWeightGraphValueDeselected,
                onDisplayedWaistGraphValueSelected = onWaistGraphValueSelected,
                onDisplayedWaistGraphValueDeselected = onWaistGraphValueDeselected,
                initialDataLoaded = viewModel.initialDataLoaded,
                showOnlyCurrentProgram = viewModel.onlyCurrentProgramOn,
                onShowOnlyCurrentProgramChanged = onShowOnlyCurrentProgramChanged,
            )
            is ViewState.Error -> ErrorInfo(state, BodyMeasurementsInsightsActivity::class.java.simpleName)
            else -> ProgressIndicator()
        }
    }
}
