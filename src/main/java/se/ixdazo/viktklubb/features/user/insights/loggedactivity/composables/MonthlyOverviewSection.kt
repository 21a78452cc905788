/*
 * Renders a monthly activity overview: a header title, a month switcher and a calendar page,
 * stacked in one column on a light solid background. MonthlyActivityOverviewSectionUIModel feeds
 * the two children, with calendarPageSwitchModel going to CalendarPageSwitch and calendarModel
 * going to CalendarPage. The section keeps no state of its own and only forwards arrow clicks, so
 * the caller must supply a new model for the shown month to change. The mock builders supply fixed
 * or current-date data for the preview.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitch
import se.ixdazo.viktklubb.core.compose.components.CalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.getCalendarPageSwitchUIModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPage
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarPageUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.features.user.insights.composables.makeCurrentMonthActivityCalendarPageModelMock
import se.ixdazo.viktklubb.model.Date

/**
 * Both arrow callbacks default to empty lambdas, so a caller that omits them gets arrows that do
 * nothing.
 */
@Composable
fun MonthlyActivityOverviewSection(
    model: MonthlyActivityOverviewSectionUIModel,
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(Colors.backgroundLightSolid()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(all = Spacing.large),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight of 1f makes the title take all the row width left after any siblings.
            Title20(
                text = stringResource(R.string.label_monthly_overview),
                modifier = Modifier.weight(1f)
            )
        }

        // The switcher sits outside both padded containers, so it gets none of the Spacing.large
        // padding used above and below it.
        CalendarPageSwitch(
            model.calendarPageSwitchModel,
            onLeftArrowClicked = onCalendarLeftArrowClicked,
            onRightArrowClicked = onCalendarRightArrowClicked
        )

        Column(
            modifier = Modifier.padding(all = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CalendarPage(model.calendarModel)
        }
    }
}

@Preview
@Composable
private fun MonthlyOverviewSectionPreview() {
    // The preview pins the light theme, so dark-theme colors are not shown here.
    ShipTheme(darkTheme = false) {
        MonthlyActivityOverviewSection(
            model = makeMonthlyActivityOverviewSectionUIModelMock()
        )
    }
}

/**
 * Date.now() makes the switcher show whatever month it is at run time, so the preview output
 * depends on the day it is rendered.
 */
fun makeMonthlyActivityOverviewSectionUIModelMock(): MonthlyActivityOverviewSectionUIModel =
    MonthlyActivityOverviewSectionUIModel(
        calendarPageSwitchModel = getCalendarPageSwitchUIModel(
            Date.now(),
            allowFutureMonths = false
        ),
        calendarModel = makeCurrentMonthActivityCalendarPageModelMock()
    )

/**
 * All texts are hard-coded literals rather than string resources, and the right value uses a comma
 * as the decimal separator.
 */
fun makeAcivity4WeeksLeftRightComparisonUIModelMock(): LeftRightComparisonUIModel =
    LeftRightComparisonUIModel(
        leftTitle = "This week",
        leftBigText = "3",
        leftSmallText = "days",
        rightTitle = "Last 4 weeks",
        rightBigText = "2,4",
        rightSmallText = "days/week"
    )
