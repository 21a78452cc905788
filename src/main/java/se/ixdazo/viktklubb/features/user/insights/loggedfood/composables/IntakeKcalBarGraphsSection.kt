/*
 * Draws the logged-food calorie insights section: a row of period tabs, a calendar switch for
 * stepping through periods, and one kilocalorie bar graph for the selected tab. It keeps no state
 * of its own. Everything shown comes from IntakeKcalBarGraphsSectionUIModel, and every tap is
 * handed back through callbacks, so the caller must pass a new model (tab index, range, graph
 * data) for anything on screen to change. A mock builder and a themed preview supply sample data.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopTabs
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraph
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.makeMonthCaloriesPerDayBarGraphUIModelMock
import se.ixdazo.viktklubb.model.Date

/**
 * Each callback defaults to a no-op, so a caller can wire only the events it handles.
 * onTabSelected and onBarClicked pass on the Int they receive from TopTabs and the graph.
 */
@Composable
fun IntakeKcalBarGraphsSection(
    model: IntakeKcalBarGraphsSectionUIModel,
    onTabSelected: (Int) -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onBarClicked: (Int) -> Unit = {},
    onBubbleClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(Colors.backgroundLightSolid())
            .padding(bottom = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The graph chosen further down reads the same selectedTab, so the highlighted tab and the
        // drawn period come from one value.
        TopTabs(
            selectedTab = model.selectedTab,
            tabTitles = model.tabTitles,
            onTabSelected = onTabSelected
        )
        SmallSpacingBox()
        // Arrow taps are only forwarded. The range and title shown come from
        // calendarPageSwitchModel, so after handling a tap the caller must supply an updated model
        // for the switch to move.
        CalendarPageSwitch(
            model = model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked
        )
        // The horizontal padding insets only the graph, while the tabs and the calendar switch
        // keep the column's full width.
        Box(
            modifier = Modifier
                .padding(
                    start = Spacing.large,
                    end = Spacing.large,
                )
        ) {
            // Tab index selects the period: week, month, 3, 6 or 12 months
            when (model.selectedTab) {
                // If the selected period's model is null, or the index is outside 0..4, this Box
                // stays empty rather than failing. For example, selectedTab 2 with
                // threeMonthsGraphModel null shows the tabs and calendar but no graph. The five
                // branches differ only in which model they read, and all use the KCAL type.
                0 -> model.weekGraphModel?.let { graphModel ->
                    ValueInTimeDayBarGraph(
                        model = graphModel,
                        type = ValueInTimeDayBarGraphType.KCAL,
                        onBarClicked = onBarClicked,
                        onBubbleClicked = onBubbleClicked
                    )
                }

                1 -> model.monthGraphModel?.let { graphModel ->
                    ValueInTimeDayBarGraph(
                        model = graphModel,
                        type = ValueInTimeDayBarGraphType.KCAL,
                        onBarClicked = onBarClicked,
                        onBubbleClicked = onBubbleClicked
                    )
                }

                2 -> model.threeMonthsGraphModel?.let { graphModel ->
                    ValueInTimeDayBarGraph(
                        model = graphModel,
                        type = ValueInTimeDayBarGraphType.KCAL,
                        onBarClicked = onBarClicked,
                        onBubbleClicked = onBubbleClicked
                    )
                }

                3 -> model.sixMonthsGraphModel?.let { graphModel ->
                    ValueInTimeDayBarGraph(
                        model = graphModel,
                        type = ValueInTimeDayBarGraphType.KCAL,
                        onBarClicked = onBarClicked,
                        onBubbleClicked = onBubbleClicked
                    )
                }

                4 -> model.twelveMonthsGraphModel?.let { graphModel ->
                    ValueInTimeDayBarGraph(
                        model = graphModel,
                        type = ValueInTimeDayBarGraphType.KCAL,
                        onBarClicked = onBarClicked,
                        onBubbleClicked = onBubbleClicked
                    )
                }
            }
        }
    }
}

@Composable
private fun IntakeKcalBarGraphsSectionPreview() {
    // Renders the mock data inside ShipTheme so the section draws with the app theme applied.
    ShipTheme {
        IntakeKcalBarGraphsSection(makeIntakeKcalBarGraphsSectionMock())
    }
}

/**
 * Builds sample data with five tab labels, a calendar range from one month before now up to now,
 * and a month graph. threeMonthsGraphModel is set to null, so selecting tab 2 with this data draws
 * no graph. Fields not passed here take the UI model's default values.
 */
fun makeIntakeKcalBarGraphsSectionMock(): IntakeKcalBarGraphsSectionUIModel {
    return IntakeKcalBarGraphsSectionUIModel(
        tabTitles = listOf(
            "1v", "1m", "3m", "6m", "12m"
        ),
        calendarPageSwitchModel = CalendarPageSwitchUIModel(
            startDate = Date.now().minusMonths(1),
            endDate = Date.now(),
            title = "26 DEC 2023 - 25 JAN 2024"
        ),
        monthGraphModel = makeMonthCaloriesPerDayBarGraphUIModelMock(),
        threeMonthsGraphModel = null
    )
}
