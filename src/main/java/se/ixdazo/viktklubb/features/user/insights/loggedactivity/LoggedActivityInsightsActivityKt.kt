/*
 * Builds the logged-activity insights screen in Compose: a top bar with a titled back action, and
 * a scrollable column that shows a time/kcal bar-graph section, then a monthly overview section.
 * It can also show a learn-more dialog. All screen state is hoisted to the caller, which passes in
 * the section models, the dialog flag and the event callbacks. The only state kept here is the
 * remembered scroll position.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.MonthlyActivityOverviewSection
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSection
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables.TimeAndKcalBarGraphsSectionUIModel

/**
 * The title comes from a string resource, and navigation clicks are forwarded unchanged, so the
 * caller decides what going back means.
 */
@Composable
internal fun AppBar(onNavigationActionClicked: () -> Unit) {
    TopNavBar(
        title = stringResource(R.string.screen_title_activity_logging_persistence),
        onNavigationClicked = onNavigationActionClicked,
    )
}

/**
 * Holds no state of its own. Every callback defaults to a no-op and the dialog defaults to hidden,
 * so a caller such as the preview can pass just the two models.
 */
@Composable
internal fun Content(
    monthlyOverviewSectionModel: MonthlyActivityOverviewSectionUIModel?,
    timeAndKcalBarGraphSectionModel: TimeAndKcalBarGraphsSectionUIModel?,
    showMonthlyOverviewLearnMoreDialog: Boolean = false,
    onLearnMoreClicked: () -> Unit = {},
    onMonthlyOverviewCalendarLeftArrowClicked: () -> Unit = {},
    onMonthlyOverviewCalendarRightArrowClicked: () -> Unit = {},
    onMonthlyOverviewLearnMoreDialogDismissRequest: () -> Unit = {},
    onTimeBarClicked: (Int) -> Unit = {},
    onTimeBubbleClicked: () -> Unit = {},
    onKcalBarClicked: (Int) -> Unit = {},
    onKcalBubbleClicked: () -> Unit = {},
    onBarGraphSectionTabSelected: (Int) -> Unit = {},
    onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked: () -> Unit = {},
    onTimeAndKcalBarGraphSectionCalendarRightArrowClicked: () -> Unit = {},
) {
    // The dialog is shown only while the caller's flag is true, so the dismiss callback has to
    // clear that flag or the dialog never closes.
    if (showMonthlyOverviewLearnMoreDialog) {
        // Both the confirm button and an outside dismissal just close the dialog
        AlertDialog(
            stringResource(R.string.popup_title_activities_overview_info),
            stringResource(R.string.popup_message_activities_overview_info_android),
            stringResource(R.string.action_ok_close),
            onConfirmClicked = onMonthlyOverviewLearnMoreDialogDismissRequest,
            onDismissRequested = onMonthlyOverviewLearnMoreDialogDismissRequest,
        )
    }
    // Because the scroll state is remembered, the scroll position survives recomposition when
    // models or flags change.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // A null model skips the whole section, but the spacers below are still drawn.
        if (timeAndKcalBarGraphSectionModel != null) {
            // Arguments are passed by position, and several lambdas share the same type.
            // Reordering them would still compile but would wire events to the wrong handlers.
            TimeAndKcalBarGraphsSection(
                timeAndKcalBarGraphSectionModel,
                onBarGraphSectionTabSelected,
                onTimeAndKcalBarGraphSectionCalendarLeftArrowClicked,
                onTimeAndKcalBarGraphSectionCalendarRightArrowClicked,
                onTimeBarClicked,
                onTimeBubbleClicked,
                onKcalBarClicked,
                onKcalBubbleClicked,
                onLearnMoreClicked,
            )
        }
        // The gap between the sections is drawn even when one or both sections are absent.
        LargeSpacingBox()
        if (monthlyOverviewSectionModel != null) {
            MonthlyActivityOverviewSection(
                monthlyOverviewSectionModel,
                onMonthlyOverviewCalendarLeftArrowClicked,
                onMonthlyOverviewCalendarRightArrowClicked,
            )
        }
        // Adds trailing space at the bottom of the scrollable column.
        XLSpacingBox()
    }
}

@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    // With both models null and the dialog off, the preview shows only the themed spacers.
    ShipTheme {
        Content(
            monthlyOverviewSectionModel = null,
            timeAndKcalBarGraphSectionModel = null,
        )
    }
}
