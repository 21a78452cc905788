/*
 * Picks the screen body from the view state. For Content it passes the section models and the
 * dialog flag from the view model, with every handler as a callback. Error shows the error info
 * tagged with the activity's simple class name, and any other state shows a progress indicator.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo

@Composable
fun ColumnScope.LoggedFoodInsightsColumnContent(
    viewState: ViewState,
    activity: LoggedFoodInsightsActivity
) {

    // Section models are read with valueOrNull, so a model state that holds no value yet passes
    // null and Content leaves that section out. A bar click passes the bar index to
    // selectKcalIntakeBarGraphBar, while a bubble click passes null to the same method.
    when (viewState) {
        is ViewState.Content -> Content(
            kcalIntakeBarGraphSectionModel = activity.viewModel.kcalIntakeBarGraphSectionModelState.valueOrNull,
            monthlyOverviewSectionModel = activity.viewModel.monthlyOverviewModelState.valueOrNull,
            showMonthlyOverviewLearnMoreDialog = activity.viewModel.showMonthlyOverviewLearnMoreDialog,
            onMonthlyOverviewLearnMoreClicked = activity.viewModel::onMonthlyOverviewLearnMoreClicked,
            onMonthlyOverviewCalendarLeftArrowClicked = activity.viewModel::onMonthlyOverviewCalendarLeftArrowClicked,
            onMonthlyOverviewCalendarRightArrowClicked = activity.viewModel::onMonthlyOverviewCalendarRightArrowClicked,
            onMonthlyOverviewLearnMoreDialogDismissRequest = activity.viewModel::onMonthlyOverviewLearnMoreDialogDismissRequest,
            onKcalIntakeBarGraphSectionTabSelected = activity.viewModel::onKcalIntakeBarGraphSectionTabSelected,
            onKcalIntakeBarGraphSectionCalendarLeftArrowClicked = activity.viewModel::onKcalIntakeBarGraphSectionCalendarLeftArrowClicked,
            onKcalIntakeBarGraphSectionCalendarRightArrowClicked = activity.viewModel::onKcalIntakeBarGraphSectionCalendarRightArrowClicked,
            onKcalIntakeBarGraphBarClicked = activity.viewModel::selectKcalIntakeBarGraphBar,
            onKcalIntakeBarGraphBubbleClicked = { activity.viewModel.selectKcalIntakeBarGraphBar(null) }
        )
        is ViewState.Error -> ErrorInfo(viewState, activity::class.java.simpleName)
        else -> ProgressIndicator()
    }
}
