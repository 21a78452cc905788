/*
 * Draws the activity's screen body inside a `Column`, since it is an extension on `ColumnScope`.
 * It collects the view model's `viewStateFlow`, always draws the app bar, and then branches on the
 * current state. Content shows the monthly overview and the time/kcal bar-graph sections and
 * routes every user action back to a matching view-model method. Error shows `ErrorInfo`, and any
 * other state shows a progress indicator.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo

@Composable
fun ColumnScope.LoggedActivityInsightsActivityOnCreateContent(
    activity: LoggedActivityInsightsActivity
) {

    // `collectAsState` triggers recomposition each time `viewStateFlow` emits, so the `when` below
    // re-evaluates against the newest state.
    val viewState = activity.viewModel.viewStateFlow.collectAsState()

    AppBar(onNavigationActionClicked = activity.viewModel.onNavigationUpClicked)
    // Binding the state to `value` lets the `Error` branch smart-cast it and pass it as a
    // `ViewState.Error`.
    when (val value = viewState.value) {
        is ViewState.Content -> {
            // Both section models come from `valueOrNull`, so either may be null while its state
            // holds no value. Bar clicks pass the tapped index to `selectTimeBar` or
            // `selectKcalBar`. Tapping the matching bubble passes null instead, which clears that
            // selection.
            Content(
                monthlyOverviewSectionModel = activity.viewModel.monthlyOverviewModelState.valueOrNull,
                timeAndKcalBarGraphSectionModel = activity.viewModel.timeAndKcalBarGraphSectionModelState.valueOrNull,
                showMonthlyOverviewLearnMoreDialog = activity.viewModel.showMonthlyOverviewLearnMoreDialog,
                onLearnMoreClicked = {
                    activity.viewModel.onMonthlyOverviewLearnMoreClicked()
                },
                onMonthlyOverviewCalendarLeftArrowClicked = {
                    activity.viewModel.onMonthlyOverviewCalendarLeftArrowClicked()
                },
                onMonthlyOverviewCalendarRightArrowClicked = {
                    activity.viewModel.onMonthlyOverviewCalendarRightArrowClicked()
                },
                onMonthlyOverviewLearnMoreDialogDismissRequest = {
                    activity.viewModel.onMonthlyOverviewLearnMoreDialogDismissRequest()
                },
                onTimeBarClicked = { selectedIndex ->
                    activity.viewModel.selectTimeBar(selectedIndex)
                },
                onTimeBubbleClicked = {
                    activity.viewModel.selectTimeBar(null)
                },
                onKcalBarClicked = {
                    activity.viewModel.selectKcalBar(it)
                },
                onKcalBubbleClicked = {
                    activity.viewModel.selectKcalBar(null)
                },
                onBarGraphSectionTabSelected = {
                    activity.viewModel.onBarGraphSectionTabSelected(it)
                },
                onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked = {
                    activity.viewModel.onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked()
                },
                onTimeAndKcalBarGraphSectionCalendarRightArrowClicked = {
                    activity.viewModel.onTimeAndKcalBarGraphSectionCalendarRightArrowClicked()
                }
            )
        }

        is ViewState.Error -> {
            // The screen name is the runtime class's simple name, here
            // `LoggedActivityInsightsActivity`.
            ErrorInfo(errorViewState = value, screenName = activity::class.java.simpleName)
        }

        else -> {
            // Covers every `ViewState` that is neither `Content` nor `Error`.
            ProgressIndicator()
        }
    }
}
