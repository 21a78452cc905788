package se.ixdazo.viktklubb.features.user.insights.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.features.user.insights.steps.composables.BarsUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.DistanceBarChartUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.DistanceBarGraphSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSection
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSectionTab
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsBarChartUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsBarGraphSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.VisibleDateRangeHeaderUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.YAxisUIModel

@Composable
private fun AppBar(
    onNavigationActionClicked: () -> Unit,
) {
    TopNavBar(
        titleText = stringResource(R.string.label_steps),
        onNavigationActionClicked = onNavigationActionClicked
    )
}

/**
 * Every handler defaults to a no-op, so callers such as the preview can pass only the model.
 */
@Composable
private fun Content(
    model: StepsAndDistanceBarGraphsSectionUIModel?,
    onBarGraphSectionTabSelected: (Int) -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onStepsBarClicked: (Int) -> Unit = {},
    onStepsBubbleClicked: () -> Unit = {},
    onDistanceBarClicked: (Int) -> Unit = {},
    onDistanceBubbleClicked: () -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition when the model or selected tab
    // changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null model skips the whole graph section, so only the trailing spacer is drawn until
        // data arrives.
        model?.let {
            StepsAndDistanceBarGraphsSection(
                model = it,
                onBarGraphSectionTabSelected = onBarGraphSectionTabSelected,
                onCalendarLeftArrowClicked = onCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onCalendarRightArrowClicked,
                onStepsBarClicked = onStepsBarClicked,
                onStepsBubbleClicked = onStepsBubbleClicked,
                onDistanceBarClicked = onDistanceBarClicked,
                onDistanceBubbleClicked = onDistanceBubbleClicked
            )
        }
        // Sits outside the null check, so the bottom spacing is always present and scrolls with
        // the content.
        XLSpacingBox()
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // Wrapped in the app theme so the themed components resolve their colours and type in the
    // preview.
    ShipTheme {
        // Both bar lists are empty, so the preview shows the headers, axes and totals without any
        // bars.
        Content(
            model = StepsAndDistanceBarGraphsSectionUIModel(
                selectedTab = StepsAndDistanceBarGraphsSectionTab.STEPS,
                stepsBarGraphSectionUIModel = StepsBarGraphSectionUIModel(
                    stepsBarChartUIModel = StepsBarChartUIModel(
                        barsUIModel = BarsUIModel(
                            visibleDateRangeHeaderUIModel = VisibleDateRangeHeaderUIModel(
                                headerText = "Week 1-7",
                                isNextButtonVisible = false,
                                isPreviousButtonVisible = true
                            ),
                            yAxisUIModel = YAxisUIModel(
                                unitName = "steps",
                                maxValue = 100_000,
                                minValue = 0,
                                stepsBetweenMinAndMax = 5
                            ),
                            bars = emptyList()
                        )
                    ),
                    targetStepsCount = 65,
                    totalStepsCount = 123_454
                ),
                distanceBarGraphSectionUIModel = DistanceBarGraphSectionUIModel(
                    distanceBarChartUIModel = DistanceBarChartUIModel(
                        barsUIModel = BarsUIModel(
                            visibleDateRangeHeaderUIModel = VisibleDateRangeHeaderUIModel(
                                headerText = "Week 1-7",
                                isNextButtonVisible = false,
                                isPreviousButtonVisible = true
                            ),
                            yAxisUIModel = YAxisUIModel(
                                unitName = "km",
                                maxValue = 30,
                                minValue = 0,
                                stepsBetweenMinAndMax = 3
                            ),
                            bars = emptyList()
                        )
                    ),
                    totalDistance = 80.0
                )
            )
        )
    }
}
