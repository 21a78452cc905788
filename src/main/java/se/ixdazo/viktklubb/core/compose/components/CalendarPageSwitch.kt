/*
 * Builds CalendarPageSwitchUIModel values for several time spans (calendar month, week, last 30
 * days, single month, 3 and 6 months, year, lifetime) and draws one as a row with an arrow button
 * on each side of a title. Each builder works out start and end dates and a formatted title. It
 * decides whether each arrow is enabled by comparing the range with the current time and, for most
 * spans, a marginal start date. The composable reads only the title and the two button flags; the
 * click lambdas passed by the caller default to doing nothing.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.actionIconDisabled
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.model.Date

/**
 * Key in the extras of the last-30-days model, stored with the value true.
 */
const val LAST_30_DAYS_CALENDAR_SWITCH_EXTRA_KEY = "last_30_days_calendar_switch_extra_key"
/**
 * Key in the same extras holding the window's end time.
 */
const val CALENDAR_SWITCH_DATE_TO_EXTRA_KEY = "calendar_switch_date_to_extra_key"

/**
 * Month containing dayInMonth. With allowFutureMonths false, the right arrow is enabled only while
 * that month is before the current one. leftButtonEnabled is not set here.
 */
fun getCalendarPageSwitchUIModel(dayInMonth: Date, allowFutureMonths: Boolean = true) = CalendarPageSwitchUIModel(
    startDate = dayInMonth.getMonthStart(),
    endDate = dayInMonth.getMonthEnd(),
    title = dayInMonth.getFirstDayOfMonth().format("MMMM yyyy"),
    rightButtonEnabled = if (!allowFutureMonths) {
        // Compares the day after the last day of next month with the day after the last day of the
        // month following dayInMonth. For example, with now in May and dayInMonth in April, July 1
        // is after June 1, so the arrow is enabled. With dayInMonth in May, both give July 1, so
        // it is disabled.
        Date.now().plusMonths(1).getLastDayOfMonth().plusDays(1).withTimeAtStartOfDay()
            .isAfter(dayInMonth.plusMonths(1).getLastDayOfMonth().plusDays(1).withTimeAtStartOfDay())
    } else {
        true
    },
    secondaryId = Random.nextInt()
)

/**
 * Week containing startDate. The right arrow is enabled when weekEnd plus one day is before now
 * plus one day.
 */
fun getWeekCalendarPageSwitchUIModel(startDate: Date, id: Any? = "week") = run {
    val weekStart = startDate.getWeekStart()
    val weekEnd = weekStart.getWeekEnd()
    // A week inside one month reads like "3 - 9" followed by the month and year. A week crossing
    // months shows the first day with its abbreviated month.
    val formatForLeft = if (weekStart.isWithinSameMonth(weekEnd)) "d" else "d MMM"
    CalendarPageSwitchUIModel(
        id = id,
        startDate = weekStart,
        endDate = weekEnd,
        title = "${weekStart.format(formatForLeft)} - ${weekEnd.format("d")} ${weekEnd.format("MMMM yyyy")}",
        rightButtonEnabled = weekEnd.plusDays(1).isBefore(Date.now().plusDays(1)),
        secondaryId = Random.nextInt()
    )
}

/**
 * Rolling window from 30 days ago to now, so the right arrow is always disabled.
 */
fun getLast30DaysCalendarPageSwitchUIModel(marginalStartDate: Date = Date()): CalendarPageSwitchUIModel {
    val today = Date.now()
    val last30DaysFrom = today.minusDays(30)
    // The year is added to the left label only when the window starts outside the current year.
    val format = if (last30DaysFrom.isWithinCurrentYear()) "d MMM" else "d MMM yyyy"
    return CalendarPageSwitchUIModel(
        id = BodyMeasurementGraphSelectableTimeSpan.MONTH,
        startDate = last30DaysFrom,
        endDate = today,
        title = "${last30DaysFrom.format(format)} - ${today.format("d MMM")}",
        rightButtonEnabled = false,
        leftButtonEnabled = last30DaysFrom.minusMonths(1).isAfter(marginalStartDate.getMonthStart().minusDays(1)),
        secondaryId = Random.nextInt(),
        extras = mapOf(LAST_30_DAYS_CALENDAR_SWITCH_EXTRA_KEY to true, CALENDAR_SWITCH_DATE_TO_EXTRA_KEY to today)
    )
}

/**
 * startDate is used as given for the start and the title, while the end is the end of its month.
 * The left arrow is enabled when one month before startDate is after the day before the marginal
 * date's month start.
 */
fun getSingleMonthCalendarPageSwitchUIModel(startDate: Date, marginalStartDate: Date = Date(), id: Any? = "month") = run {
    val monthEnd = startDate.getMonthEnd()

    CalendarPageSwitchUIModel(
        id = id,
        startDate = startDate,
        endDate = monthEnd,
        title = startDate.format("MMMM yyyy"),
        rightButtonEnabled = monthEnd.plusDays(1).isBefore(Date.now().plusDays(1)),
        leftButtonEnabled = startDate.minusMonths(1).isAfter(marginalStartDate.getMonthStart().minusDays(1)),
        secondaryId = Random.nextInt()
    )
}

/**
 * With no startDate, the window starts on the first day of the month two months before the current
 * one. For example, now in May gives the end of May, minus three months gives a day in February,
 * its month end plus one day gives March 1. The left arrow compares left with marginalStartDate
 * directly, without moving it to a month start.
 */
fun get3MonthsCalendarPageSwitchUIModel(startDate: Date? = null, marginalStartDate: Date = Date(), id: Any? = "3-months"): CalendarPageSwitchUIModel {
    val left = startDate ?: Date.now().getMonthEnd().minusMonths(3).getMonthEnd().plusDays(1)
    val right = left.getRightDateForCalendarSwitch(3)
    // The year is dropped from the left label when both ends fall in the same year.
    val formatForLeft = if (left.isWithinSameYear(right)) "MMMM" else "MMMM yyyy"
    return CalendarPageSwitchUIModel(
        id = id,
        startDate = left,
        endDate = right,
        title = "${left.format(formatForLeft)} - ${right.format("MMMM yyyy")}",
        rightButtonEnabled = right.plusDays(1).isBefore(Date.now().plusDays(1)),
        leftButtonEnabled = left.isAfter(marginalStartDate),
        secondaryId = Random.nextInt()
    )
}

/**
 * Same title and button rules as the 3-month builder, with the default start taken from
 * getLeftDateForCalendarSwitch(6).
 */
fun get6MonthsCalendarPageSwitchUIModel(startDate: Date? = null, marginalStartDate: Date = Date(), id: Any? = "6-months"): CalendarPageSwitchUIModel {
    val left = startDate ?: Date.now().getLeftDateForCalendarSwitch(6)
    val right = left.getRightDateForCalendarSwitch(6)
    val formatForLeft = if (left.isWithinSameYear(right)) "MMMM" else "MMMM yyyy"
    return CalendarPageSwitchUIModel(
        id = id,
        startDate = left,
        endDate = right,
        title = "${left.format(formatForLeft)} - ${right.format("MMMM yyyy")}",
        rightButtonEnabled = right.plusDays(1).isBefore(Date.now().plusDays(1)),
        leftButtonEnabled = left.isAfter(marginalStartDate),
        secondaryId = Random.nextInt()
    )
}

/**
 * The left arrow stays enabled while the previous year is not before the marginal date's year. For
 * example, when showing year Y with marginal in Y-1, January 2 of Y-1 is after January 1 of Y-1,
 * so it is enabled. With marginal in Y, it is disabled.
 */
fun getYearCalendarPageSwitchUIModel(startDate: Date = Date.now(), marginalStartDate: Date = Date(), id: Any? = "year") = run {
    val yearStart = startDate.getYearStart()
    val yearEnd = yearStart.getYearEnd()
    CalendarPageSwitchUIModel(
        id = id,
        startDate = yearStart,
        endDate = yearEnd,
        title = yearStart.format("yyyy"),
        rightButtonEnabled = yearEnd.plusDays(1).isBefore(Date.now().plusDays(1)),
        leftButtonEnabled = yearStart.minusYears(1).plusDays(1).isAfter(marginalStartDate.getYearStart()),
        secondaryId = Random.nextInt()
    )
}

/**
 * Fixed range from dateFrom to now, with both arrows disabled. The title collapses to one month
 * when both ends share a month.
 */
fun getLifetimeCalendarPageSwitchUIModel(dateFrom: Date = Date(), id: Any? = "lifetime"): CalendarPageSwitchUIModel {
    val today = Date.now()
    return CalendarPageSwitchUIModel(
        id = id,
        startDate = dateFrom,
        endDate = today,
        title = if (today.isWithinSameMonth(dateFrom)) {
            dateFrom.format("MMM yyyy")
        } else {
            "${dateFrom.format("MMM yyyy")} - ${Date.now().format("MMM yyyy")}"
        },
        rightButtonEnabled = false,
        leftButtonEnabled = false,
        secondaryId = Random.nextInt()
    )
}

/**
 * Stateless: paging happens only through the lambdas, and the shown range changes only when the
 * caller passes a new model.
 */
@Composable
fun CalendarPageSwitch(
    model: CalendarPageSwitchUIModel,
    modifier: Modifier = Modifier
        .padding(start = 4.dp, end = 4.dp)
        .fillMaxWidth()
        .height(Dimens.size48),
    onLeftArrowClicked: () -> Unit = {},
    onRightArrowClicked: () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The enabled state and the icon tint both come from leftButtonEnabled, so a disabled
        // arrow looks greyed out and ignores clicks.
        IconButton(modifier = Modifier.size(Dimens.size48), onClick = onLeftArrowClicked, enabled = model.leftButtonEnabled) {
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_arrow_left_24dp),
                contentDescription = "info",
                modifier = Modifier.size(Dimens.size24),
                tint = if (model.leftButtonEnabled) Colors.actionIconDefault() else Colors.actionIconDisabled()
            )
        }
        // weight(1f) gives the title all width left between the two 48 dp buttons, which keeps the
        // arrows at the row's ends.
        Text(
            text = model.title.toUpperCaseCurrentLocale(),
            modifier = Modifier
                .padding(start = Spacing.large, end = Spacing.large)
                .weight(1f),
            style = ThemeTextStyle.Text14SemiBold(),
            textAlign = TextAlign.Center
        )

        // Mirrors the left button, driven by rightButtonEnabled.
        IconButton(modifier = Modifier.size(Dimens.size48), onClick = onRightArrowClicked, enabled = model.rightButtonEnabled) {
            Icon(
                painter = painterResource(id = R.drawable.ic_nav_arrow_right_24dp),
                contentDescription = "info",
                modifier = Modifier.size(Dimens.size24),
                tint = if (model.rightButtonEnabled) Colors.actionIconDefault() else Colors.actionIconDisabled()
            )
        }
    }
}

/**
 * Preview with a fixed title, the right arrow disabled and the left arrow enabled.
 */
@Composable
@Preview
private fun CalendarPageSwitchPreview() {
    ShipTheme {
        CalendarPageSwitch(
            CalendarPageSwitchUIModel(
                startDate = Date.now(),
                endDate = Date.now(),
                title = "Calendar page switch title",
                rightButtonEnabled = false,
                leftButtonEnabled = true,
                secondaryId = Random.nextInt()
            )
        )
    }
}
