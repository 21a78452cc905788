package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo

/**
 * Runs inside TransparentViewRoot's column and reads all state and callbacks straight from the
 * activity's view model.
 */
@Composable
fun ColumnScope.LoggedActivityInsightsActivityOnCreateContent(
    activity: LoggedActivityInsightsActivity
) {

    // Each new viewState recomposes this block and switches between content, error and spinner.
    val viewState = activity.viewModel.viewState.collectAsState()

    when (val value = viewState.value) {
        is ViewState.Content -> {
            // Either section model can be null here through valueOrNull, so Content must cope with
            // a section whose data has not arrived. A tap with an index selects that bar, and the
            // paired callbacks pass null to clear it.
            Content(
                monthlyOverviewSectionUIModel = activity.viewModel.monthlyOverviewModelState.valueOrNull,
                timeAndKcalBarGraphsSectionUIModel = activity.viewModel.timeAndKcalBarGraphSectionModelState.valueOrNull,
                isMonthlyDialogVisible = activity.viewModel.showMonthlyOverviewLearnMoreDialog,
                onMonthlyOverviewCardTapped = {
                    activity.viewModel.onMonthlyOverviewLearnMoreClicked()
                },
                onMonthlyOverviewCalendarLeftArrowTapped = {
                    activity.viewModel.onMonthlyOverviewCalendarLeftArrowClicked()
                },
                onMonthlyOverviewCalendarRightArrowTapped = {
                    activity.viewModel.onMonthlyOverviewCalendarRightArrowClicked()
                },
                onMonthlyOverviewDialogDismissRequest = {
                    activity.viewModel.onMonthlyOverviewLearnMoreDialogDismissRequest()
                },
                onTimeBarGraphTapped = { selectedIndex ->
                    activity.viewModel.selectTimeBar(selectedIndex)
                },
                selectTimeBar = {
                    activity.viewModel.selectTimeBar(null)
                },
                onKcalBarGraphTapped = {
                    activity.viewModel.selectKcalBar(it)
                },
                selectKcalBar = {
                    activity.viewModel.selectKcalBar(null)
                },
                onTimeAndKcalBarGraphSectionTypeOrTimeframeSelected = {
                    activity.viewModel.onBarGraphSectionTabSelected(it)
                },
                onTimeAndKcalBarGraphSectionCalendarLeftArrowTapped = {
                    activity.viewModel.onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked()
                },
                onTimeAndKcalBarGraphSectionCalendarRightArrowTapped = {
                    activity.viewModel.onTimeAndKcalBarGraphSectionCalendarRightArrowClicked()
                }
            )
        }

        is ViewState.Error -> {
            ErrorInfo(error = value, module = this@LoggedActivityInsightsActivityOnCreateContent::class.java.simpleName)
        }

        else -> {
            // Every state other than Content or Error shows the spinner.
            ProgressIndicator()
        }
    }
}
