/*
 * Lays out the logged-activity insights section: a row of period tabs and a calendar page switch,
 * then an activity-minutes bar graph and a kcal bar graph, then a link-style button. The model's
 * selectedTab drives both graph boxes together, so the week, month, three-, six- or twelve-month
 * graph is chosen for minutes and kcal alike and a tab change swaps both at once. The composable
 * holds no state: every interaction goes out through a callback, and the screen only changes when
 * the caller supplies a new model. A mock builder feeds the preview.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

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
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.DefaultDivider
import se.ixdazo.viktklubb.core.compose.components.IconifiedTitle20
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.TopTabs
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraph
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphType
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.makeMonthCaloriesPerDayBarGraphUIModelMock
import se.ixdazo.viktklubb.features.user.insights.composables.makeMonthMinutesPerDayBarGraphUIModelMock
import se.ixdazo.viktklubb.model.Date

/**
 * Every callback defaults to a no-op, so a caller may wire only some interactions, and any unwired
 * tap is ignored. Minute bars and kcal bars report through separate callbacks, each passing on the
 * Int that the graph gives for the tapped bar.
 */
@Composable
fun TimeAndKcalBarGraphsSection(
    model: TimeAndKcalBarGraphsSectionUIModel,
    onTabSelected: (Int) -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onTimeBarClicked: (Int) -> Unit = {},
    onTimeBubbleClicked: () -> Unit = {},
    onKcalBarClicked: (Int) -> Unit = {},
    onKcalBubbleClicked: () -> Unit = {},
    onLearnMoreClicked: () -> Unit = {},
) {
    // The background and bottom padding sit on the outer column, so they cover the tabs, both
    // graphs and the button as one block.
    Column(
        modifier =
            Modifier
                .background(Colors.backgroundLightSolid())
                .padding(bottom = Spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A tab tap is only reported upward. The highlighted tab and the graphs shown change only
        // once the caller sends a model with a new selectedTab.
        TopTabs(
            selectedTab = model.selectedTab,
            tabTitles = model.tabTitles,
            onTabSelected = onTabSelected,
        )

        SmallSpacingBox()

        // Arrow clicks are forwarded unchanged. The shown range comes entirely from
        // calendarPageSwitchModel, so to page, the caller must rebuild it along with the graph
        // models.
        CalendarPageSwitch(
            model = model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked,
        )

        LargeSpacingBox()

        IconifiedTitle20(
            illustrationResId = R.drawable.ic_timer_40dp,
            title = stringResource(id = R.string.label_activity_minutes).capitalizeCurrentLocale(),
        )

        SmallSpacingBox()

        // The padding is outside the when, so the box keeps it even when no graph is drawn. Its
        // XXL bottom padding, against large on the kcal box, leaves more room above the divider
        // that follows.
        Box(
            modifier =
                Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.XXL,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Tab index: 0 = week, 1 = month, 2 = three months, 3 = six months, 4 = twelve months
            when (model.selectedTab) {
                // Each branch draws only if its graph model is non-null, and a null model leaves
                // the box empty rather than falling back to another period. A selectedTab outside
                // 0 to 4 matches no branch and also draws nothing, since the when has no else.
                0 -> {
                    // run makes the graph model the receiver, which is why model = this hands it
                    // to the graph.
                    model.minutesWeekGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.MINUTES,
                            onBarClicked = onTimeBarClicked,
                            onBubbleClicked = onTimeBubbleClicked,
                        )
                    }
                }

                1 -> {
                    model.minutesMonthGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.MINUTES,
                            onBarClicked = onTimeBarClicked,
                            onBubbleClicked = onTimeBubbleClicked,
                        )
                    }
                }

                2 -> {
                    model.minutesThreeMonthsGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.MINUTES,
                            onBarClicked = onTimeBarClicked,
                            onBubbleClicked = onTimeBubbleClicked,
                        )
                    }
                }

                3 -> {
                    model.minutesSixMonthsGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.MINUTES,
                            onBarClicked = onTimeBarClicked,
                            onBubbleClicked = onTimeBubbleClicked,
                        )
                    }
                }

                // The parentheses around the property here change nothing, so this branch behaves
                // exactly like the others.
                4 -> {
                    (model.minutesTwelveMonthsGraphModel)?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.MINUTES,
                            onBarClicked = onTimeBarClicked,
                            onBubbleClicked = onTimeBubbleClicked,
                        )
                    }
                }
            }
        }

        DefaultDivider()

        XLSpacingBox()

        // This title does not go through capitalizeCurrentLocale, unlike the minutes title, so it
        // shows the string resource as written.
        IconifiedTitle20(
            illustrationResId = R.drawable.ic_kcal_fire_40dp,
            title = stringResource(id = R.string.label_activity_kcal),
        )

        SmallSpacingBox()

        // Mirrors the minutes box, but with large rather than XXL bottom padding before the final
        // divider.
        Box(
            modifier =
                Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Uses the same index-to-period mapping as the minutes box, with the KCAL type and the
            // kcal callbacks. Both when blocks must stay in step so that one tab shows minutes and
            // kcal for the same period.
            when (model.selectedTab) {
                0 -> {
                    model.kcalWeekGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.KCAL,
                            onBarClicked = onKcalBarClicked,
                            onBubbleClicked = onKcalBubbleClicked,
                        )
                    }
                }

                1 -> {
                    model.kcalMonthGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.KCAL,
                            onBarClicked = onKcalBarClicked,
                            onBubbleClicked = onKcalBubbleClicked,
                        )
                    }
                }

                2 -> {
                    model.kcalThreeMonthsGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.KCAL,
                            onBarClicked = onKcalBarClicked,
                            onBubbleClicked = onKcalBubbleClicked,
                        )
                    }
                }

                3 -> {
                    model.kcalSixMonthsGraphModel?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.KCAL,
                            onBarClicked = onKcalBarClicked,
                            onBubbleClicked = onKcalBubbleClicked,
                        )
                    }
                }

                4 -> {
                    (model.kcalTwelveMonthsGraphModel)?.run {
                        ValueInTimeDayBarGraph(
                            model = this,
                            type = ValueInTimeDayBarGraphType.KCAL,
                            onBarClicked = onKcalBarClicked,
                            onBubbleClicked = onKcalBubbleClicked,
                        )
                    }
                }
            }
        }

        DefaultDivider()

        SmallSpacingBox()

        // The learn-more button is shown whatever tab is selected and whether or not any graph
        // model is present.
        TextButton(
            title = stringResource(id = R.string.button_title_which_activities_included),
            onClick = onLearnMoreClicked,
        )
    }
}

/**
 * Wraps the section in ShipTheme so the Colors and Spacing lookups inside resolve as they do in
 * the app.
 */
@Preview
@Composable
private fun IntakeKcalBarGraphsSectionPreview() {
    ShipTheme {
        // Only the model is passed, so every interaction in the preview falls back to the default
        // no-op callbacks.
        TimeAndKcalBarGraphsSection(model = makeTimeAndKcalBarGraphsSectionMock())
    }
}

/**
 * Builds sample data with five tab titles, one for each index 0 to 4, but fills only the month
 * graph models. With tab 1 both graphs appear, while any other tab leaves both boxes empty. The
 * calendar range runs from one month before now to now and is computed fresh on each call.
 */
fun makeTimeAndKcalBarGraphsSectionMock(): TimeAndKcalBarGraphsSectionUIModel =
    TimeAndKcalBarGraphsSectionUIModel(
        tabTitles = listOf("1v", "1m", "3m", "6m", "12m"),
        calendarPageSwitchModel =
            CalendarPageSwitchUIModel(
                startDate = Date.now().minusMonths(1),
                endDate = Date.now(),
                title = "26 DEC 2023 - 25 JAN 2024",
            ),
        minutesMonthGraphModel = makeMonthMinutesPerDayBarGraphUIModelMock(),
        kcalMonthGraphModel = makeMonthCaloriesPerDayBarGraphUIModelMock(),
    )
