/*
 * Renders the steps-and-distance insights section: a time-span tab row, a calendar page switch, a
 * steps bar graph and, when present, a distance bar graph, stacked in one column. Everything shown
 * comes from the passed UI model, and each tap is forwarded through a callback without local
 * state. Both graphs read the graph model returned by getDisplayedGraphModel, so a null result
 * hides both graphs. A preview and a mock builder supply sample data for the design tool.
 */
package se.ixdazo.viktklubb.features.user.insights.steps.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.DefaultDivider
import se.ixdazo.viktklubb.core.compose.components.IconifiedTitle20
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopTabs
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraph
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphType
import se.ixdazo.viktklubb.model.Date

/**
 * Stateless: the caller must rebuild the model after a tab, arrow or bar callback for the change
 * to appear. Every callback defaults to a no-op, so previews can leave them out.
 */
@Composable
fun StepsAndDistanceBarGraphsSection(
    model: StepsAndDistanceBarGraphsSectionUIModel,
    onTabSelected: (Int) -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onStepsBarClicked: (Int) -> Unit = {},
    onStepsBubbleClicked: () -> Unit = {},
    onDistanceBarClicked: (Int) -> Unit = {},
    onDistanceBubbleClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(Colors.backgroundLightSolid())
            .padding(bottom = Spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected index comes from the enum's getTabIndex, so tabTitles must be ordered to
        // match those indices; onTabSelected receives the tapped position.
        TopTabs(
            selectedTab = model.selectedTimeSpanTab.getTabIndex(),
            tabTitles = model.tabTitles,
            onTabSelected = onTabSelected,
        )
        SmallSpacingBox()
        // The arrows only report clicks; the shown range and title come entirely from
        // calendarPageSwitchModel.
        CalendarPageSwitch(
            model = model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked,
        )
        LargeSpacingBox()

        // The steps title is capitalized for the current locale, while the distance title below is
        // used as returned.
        IconifiedTitle20(
            illustrationResId = R.drawable.ic_steps_40dp,
            title = stringResource(id = R.string.label_steps).capitalizeCurrentLocale(),
        )
        SmallSpacingBox()
        // When getDisplayedGraphModel returns null the steps graph is skipped, but the steps
        // heading above still renders.
        model.getDisplayedGraphModel()?.run {
            Box(
                modifier = Modifier.padding(top = 0.dp, start = Spacing.large, end = Spacing.large, bottom = Spacing.XXL),
                contentAlignment = Alignment.TopStart
            ) {
                ValueInTimeDayBarGraph(
                    model = stepsModels,
                    type = ValueInTimeDayBarGraphType.STEPS,
                    onBarClicked = onStepsBarClicked,
                    onBubbleClicked = onStepsBubbleClicked
                )
            }
        }

        // The distance graph is only shown when distance data exists
        model.getDisplayedGraphModel()?.run {
            // The divider, spacing and heading sit inside this let, so none of them appear unless
            // distanceModels is non-null.
            distanceModels?.let {
                DefaultDivider()
                XLSpacingBox()
                IconifiedTitle20(
                    illustrationResId = R.drawable.ic_distance_40dp,
                    title = stringResource(id = R.string.label_moving_distance),
                )

                SmallSpacingBox()

                Box(
                    modifier = Modifier.padding(top = 0.dp, start = Spacing.large, end = Spacing.large, bottom = Spacing.large),
                    contentAlignment = Alignment.TopStart
                ) {
                    // it is the non-null distanceModels captured by the let above.
                    ValueInTimeDayBarGraph(
                        model = it,
                        type = ValueInTimeDayBarGraphType.DISTANCE,
                        onBarClicked = onDistanceBarClicked,
                        onBubbleClicked = onDistanceBubbleClicked
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun StepsBarGraphsSectionPreview() {
    // Only the model is passed, so the preview uses the default no-op callbacks.
    ShipTheme { StepsAndDistanceBarGraphsSection(model = makeStepsAndDistanceBarGraphsSectionMock()) }
}

/**
 * Five tab titles with WEEK selected; the calendar range runs from one month before Date.now() to
 * now, but its title is a fixed literal that is not computed from those dates.
 */
fun makeStepsAndDistanceBarGraphsSectionMock() = StepsAndDistanceBarGraphsSectionUIModel(
    tabTitles = listOf("1v", "1m", "3m", "6m", "12m"),
    selectedTimeSpanTab = BarGraphSelectableTimeSpan.WEEK,
    calendarPageSwitchModel = CalendarPageSwitchUIModel(
        startDate = Date.now().minusMonths(1),
        endDate = Date.now(),
        title = "26 DEC 2023 - 25 JAN 2024"
    )
)
