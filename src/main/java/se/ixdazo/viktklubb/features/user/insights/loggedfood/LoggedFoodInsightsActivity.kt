/*
 * Shows the logged food insights screen. The activity is launched through its companion start
 * function with an event origin and a start date, hands both to a Koin-provided view model, and
 * renders Compose content driven by that view model's state. The screen composable puts an app bar
 * above a body chosen from the view state. Content lays out the calorie intake bar graph section
 * and the monthly overview section, each only when its model is present, plus an info dialog shown
 * on request. User actions go back to the view model through callbacks.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.model.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.IntakeKcalBarGraphsSection
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.IntakeKcalBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSection
import se.ixdazo.viktklubb.features.user.insights.loggedfood.composables.MonthlyIntakeKcalOverviewSectionUIModel

class LoggedFoodInsightsActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin and kept internal so the screen composables, which receive the
     * activity, can read its state and call its handlers.
     */
    internal val viewModel: LoggedFoodInsightsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors are started before the view model receives its initial data below, so
        // they are already running when that data is set.
        setupEventObservers()
        setContent {
            TransparentViewRoot {
                LoggedFoodInsightsScreen(this)
            }
        }
        // Both extras are required: start always puts them, and the non-null assertions throw if
        // the activity is launched any other way without them.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>(KEY_EVENT_ORIGIN)!!
        val startDate = intent.getParcelableExtra<Date>(KEY_START_DATE)!!

        viewModel.setInitialData(startDate, eventOrigin)
    }

    /**
     * Forwards the base activity's health data consent callback to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { }
    }

    companion object {
        private const val KEY_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val KEY_START_DATE = "com.oblera.ship_start_date"
        /**
         * Builds the launch intent with both values as parcelable extras under the keys read in
         * onCreate. When startDate is omitted it falls back to Date.now().
         */
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, LoggedFoodInsightsActivity::class.java)
                .putExtra(KEY_EVENT_ORIGIN, origin)
                .putExtra(KEY_START_DATE, startDate)
            context.startActivity(intent)
        }
    }
}

@Composable
private fun AppBar(onNavigationActionClicked: () -> Unit) {
    TopNavBar(
        title = stringResource(R.string.label_food_logging_persistence_section_header),
        onNavigationClicked = onNavigationActionClicked
    )
}

/**
 * Stateless layout of the loaded screen: the dialog and both sections depend only on the
 * arguments, and every callback defaults to a no-op. A null section model leaves that section out,
 * while the spacers are still drawn.
 */
@Composable
internal fun Content(
    kcalIntakeBarGraphSectionModel: IntakeKcalBarGraphsSectionUIModel?,
    monthlyOverviewSectionModel: MonthlyIntakeKcalOverviewSectionUIModel?,
    showMonthlyOverviewLearnMoreDialog: Boolean = false,
    onMonthlyOverviewLearnMoreClicked: () -> Unit = {},
    onMonthlyOverviewCalendarLeftArrowClicked: () -> Unit = {},
    onMonthlyOverviewCalendarRightArrowClicked: () -> Unit = {},
    onMonthlyOverviewLearnMoreDialogDismissRequest: () -> Unit = {},
    onKcalIntakeBarGraphSectionTabSelected: (Int) -> Unit = {},
    onKcalIntakeBarGraphSectionCalendarLeftArrowClicked: () -> Unit = {},
    onKcalIntakeBarGraphSectionCalendarRightArrowClicked: () -> Unit = {},
    onKcalIntakeBarGraphBarClicked: (Int) -> Unit = {},
    onKcalIntakeBarGraphBubbleClicked: () -> Unit = {},
) {
    // Monthly overview learn more dialog:
    if (showMonthlyOverviewLearnMoreDialog) {
        // Confirm and dismiss go to the same callback, so in either case the view model decides
        // when the flag turns false and the dialog goes away.
        AlertDialog(
            title = stringResource(R.string.popup_title_food_logging_persistence_statistics_info),
            message = stringResource(R.string.label_food_logging_persistence_info),
            confirmActionTitle = stringResource(R.string.action_ok),
            onDismissRequested = onMonthlyOverviewLearnMoreDialogDismissRequest,
            onConfirmClicked = onMonthlyOverviewLearnMoreDialogDismissRequest,
        )
    }

    // Remembered so the scroll position survives recomposition when the view state or the section
    // models change.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        kcalIntakeBarGraphSectionModel?.let {
            // A bar click reports the bar's index through onBarClicked, while a bubble click
            // carries no value.
            IntakeKcalBarGraphsSection(
                model = it,
                onTabSelected = onKcalIntakeBarGraphSectionTabSelected,
                onCalendarLeftArrowClicked = onKcalIntakeBarGraphSectionCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onKcalIntakeBarGraphSectionCalendarRightArrowClicked,
                onBarClicked = onKcalIntakeBarGraphBarClicked,
                onBubbleClicked = onKcalIntakeBarGraphBubbleClicked,
            )
        }

        LargeSpacingBox()

        monthlyOverviewSectionModel?.let {
            MonthlyIntakeKcalOverviewSection(
                model = it,
                onLearnMoreClicked = onMonthlyOverviewLearnMoreClicked,
                onCalendarLeftArrowClicked = onMonthlyOverviewCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onMonthlyOverviewCalendarRightArrowClicked,
            )
        }

        XLSpacingBox()
    }
}

@Preview
@Composable
private fun ContentPreview() {
    ShipTheme {
    }
}

/**
 * The screen: the app bar above the content, error or progress of the view model's view state.
 */
@Composable
internal fun LoggedFoodInsightsScreen(activity: LoggedFoodInsightsActivity) {
    Column {
        AppBar(onNavigationActionClicked = activity.viewModel.onNavigationUpClicked)
        // collectAsState subscribes to the view state flow, so each new state recomposes the body
        // below the app bar.
        LoggedFoodInsightsColumnContent(activity.viewModel.viewStateFlow.collectAsState().value, activity)
    }
}
