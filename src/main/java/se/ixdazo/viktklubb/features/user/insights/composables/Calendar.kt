/*
 * Draws a month calendar grid for the insights screens. CalendarPage checks the day list, groups
 * the day models into weeks by week-of-month, and lays each week out as one row: a week-of-year
 * label followed by seven cells of equal weight. Each cell is a CalendarDay, which picks its
 * background from the day's status, outlines today, and hands the inner icon, text or dot to
 * CalendarDayStatusContent. Weekday slots with no matching model get a blank spacer of the same
 * height. The preview and mock builders make a current-month page with fixed status patterns, so
 * both calendar variants can be viewed.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import se.ixdazo.viktklubb.core.compose.components.IconifiedTitle20
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.random.Random

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundPrimary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundSecondary
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBorder
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarInactive
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarLabel
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarStar
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarTraining
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.model.Date

// Sizes in this file are scaled down by 6%
val CalendarDayHeight = Dp((32.0 - 0.06 * 32.0).toFloat())

/**
 * Shows one letter for a weekday: the "E" pattern gives the short day name, and only its first
 * character is kept and uppercased in the current locale.
 */
@Composable
fun CalendarWeekDayHeader(day: Date) {
    val dayName = day.format("E").take(1).toUpperCaseCurrentLocale()
    Text(
        text = dayName,
        color = Colors.graphCalendarLabel(),
        style = ThemeTextStyle.Text13Medium()
    )
}

/**
 * Chooses the inner content of a day cell from its status. Only TEXT shows the text argument; for
 * every other status it is ignored.
 */
@Composable
fun CalendarDayStatusContent(status: CalendarDayStatus, text: String = "") {
    when (status) {
        CalendarDayStatus.ICON_STAR -> {
            // The 18 dp star is reduced by 6% to 16.92 dp, which matches the scale of
            // CalendarDayHeight (32 dp becomes 30.08 dp).
            Icon(
                painter = painterResource(id = R.drawable.ic_star_white_18dp),
                contentDescription = null,
                modifier = Modifier.size(Dp((18.0 - 0.06 * 18.0).toFloat())),
                tint = Colors.graphCalendarStar()
            )
        }
        // The 24 dp activity icon is scaled by the same 6% rule to 22.56 dp.
        CalendarDayStatus.ICON_ACTIVITY -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_activity_weight_24dp),
                contentDescription = null,
                modifier = Modifier.size(Dp((24.0 - 0.06 * 24.0).toFloat())),
                tint = Colors.graphCalendarTraining()
            )
        }
        CalendarDayStatus.TEXT -> {
            Text(text = text, style = ThemeTextStyle.Text12Medium())
        }
        CalendarDayStatus.EMPTY -> {
            EmptyCalendarDayContent()
        }
        // Nothing is drawn here, but the cell still gets the secondary background from
        // CalendarDay.
        CalendarDayStatus.FUTURE_EMPTY -> {
            // no-op or blank
        }
    }
}

/**
 * A small inactive dot (6 dp scaled to 5.64 dp) marks a past or current day that has no recorded
 * result.
 */
@Composable
fun EmptyCalendarDayContent() {
    Icon(
        imageVector = Icons.Rounded.Circle,
        contentDescription = null,
        modifier = Modifier.size(Dp((6.0 - 0.06 * 6.0).toFloat())),
        tint = Colors.graphCalendarInactive()
    )
}

/**
 * Renders one calendar cell at the fixed scaled height. The caller's modifier, usually a row
 * weight, sizes the outer Column, and the inner Box fills it.
 */
@Composable
fun CalendarDay(model: CalendarDayUIModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.height(CalendarDayHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Days with content (icon or text) use the primary background. EMPTY and FUTURE_EMPTY fall
        // to the secondary one.
        val backgroundColor = when (model.status) {
            CalendarDayStatus.ICON_ACTIVITY,
            CalendarDayStatus.ICON_STAR,
            CalendarDayStatus.TEXT -> Colors.graphCalendarBackgroundPrimary()
            else -> Colors.graphCalendarBackgroundSecondary()
        }

        val shape = RoundedCornerShape(Dimens.cornerRadius8)

        // This local modifier starts from a fresh Modifier and shadows the parameter, so the
        // caller's weight applies only to the Column and not twice.
        var modifier = Modifier
            .fillMaxSize()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Dimens.cornerRadius8),
            )

        // Only today's cell gets a thin border (1 dp scaled to 0.94 dp). It is added after the
        // background, so it is drawn on top of it.
        if (model.day.isToday()) {
            modifier = modifier.border(
                width = Dp((1.0 - 0.06 * 1.0).toFloat()),
                color = Colors.graphCalendarBorder(),
                shape = shape
            )
        }

        // Day content
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            CalendarDayStatusContent(status = model.status, text = model.text)
        }
    }
}

/**
 * Fills a weekday slot that has no model with the same height as a real day, so that rows stay
 * aligned.
 */
@Composable
private fun CalendarDaySpacer(modifier: Modifier) {
    Box(modifier = modifier.height(CalendarDayHeight))
}

/**
 * Lays out a full month page. It needs at least 28 day models, and it assumes they are grouped by
 * Date.weekOfMonth starting at 1.
 */
@Composable
fun CalendarPage(model: CalendarPageUIModel) {
    val days = model.days
    // Fewer than 28 days cannot form a month page, so this throws during composition. For example,
    // a 27-item list fails here.
    if (days.size < 28) {
        throw IllegalStateException("Calendar page size can't be smaller than 28 days")
    }

    val firstDay = days.first().day
    val allDaysOfMonth = (0 until firstDay.daysInMonth).map { firstDay.plusDays(it) }
    val weeks = mutableListOf<List<CalendarDayUIModel>>()
    // Collects weeks 1, 2, 3 and so on until a week number matches no day. For example, a month
    // whose days fall in weeks 1 to 5 produces five rows.
    var weekNumber = 1
    var weekModels = days.filter { it.day.weekOfMonth == weekNumber }

    while (weekModels.isNotEmpty()) {
        weeks.add(weekModels)
        weekNumber++
        weekModels = days.filter { it.day.weekOfMonth == weekNumber }
    }

    allDaysOfMonth.forEach { it.weekOfMonth }

    // The week-number column is 18 dp scaled to 16.92 dp. The header uses the same width so that
    // its columns line up with the day rows.
    val weekNumberWidth = Dp((18.0 - 0.06 * 18.0).toFloat())

    // Slot 0 is the week-number column and slots 1 to 7 are the weekdays, so the header has the
    // same eight slots as each day row.
    @Composable
    fun WeekdaysRow() {
        // weekdays header
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            (0..7).forEach { dayDistance ->
                if (dayDistance == 0) {
                    // week number
                    Spacer(modifier = Modifier.width(weekNumberWidth))

                } else {
                    SmallSpacingBox()
                    // The letters come from the current week's start date, so their order follows
                    // whichever weekday Date treats as the first day of the week.
                    val weekStart = Date.now().getWeekStart()
                    val dayName = weekStart
                        .plusDays(dayDistance - 1)
                        .format("E")
                        .take(1)
                        .toUpperCaseCurrentLocale()
                    Text(
                        modifier = Modifier.weight(1f),
                        text = dayName,
                        color = Colors.textSecondary(),
                        style = ThemeTextStyle.Text13Medium(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    // calendar days
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        WeekdaysRow()


        // Each week's label and slots are counted from the first day of the week that contains
        // that week's first model. This may fall in the previous month.
        weeks.forEach { weekModels ->
            val weekStart = weekModels.first().day.getFirstDayOfWeek()

            LargeSpacingBox()

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                (0..7).forEach { dayDistance ->
                    if (dayDistance == 0) {
                        // week number
                        Text(
                            text = weekStart.weekOfYear.toString(),
                            modifier = Modifier
                                .width(weekNumberWidth)
                                .height(CalendarDayHeight)
                                .wrapContentHeight()
                                ,
                            color = Colors.textSecondary(),
                            style = ThemeTextStyle.Text13Medium()
                        )
                    } else {
                        // The spacing box comes before each day cell, the same as in the header,
                        // so that column offsets match.
                        SmallSpacingBox()
                        // Slot n maps to weekStart plus n−1 days and is matched only by
                        // day-of-month. In a week starting on 29 January, slot 4 looks for day 1
                        // among this month's models.
                        val selectedModel = weekModels.firstOrNull {
                            it.day.dayOfMonth == weekStart.plusDays(dayDistance -1).dayOfMonth
                        }

                        if (selectedModel != null) {
                            CalendarDay(
                                model = selectedModel,
                                modifier = Modifier.weight(1f)
                            )
                        } else {
                            // day for each day of week from previous or next month
                            CalendarDaySpacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with two cards: the activity calendar with icons, and the weight-change calendar with
 * percentages. Both use current-month mocks.
 */
@Preview
@Composable
private fun CurrentMonthCalendarPreview() {
    ShipTheme {

        ShipTheme(darkTheme = false) {
            Card {
                Column(
                    modifier = Modifier
                        .padding(vertical = 16f.dp),
                    verticalArrangement = Arrangement.spacedBy(16f.dp)
                ) {
                    IconifiedTitle20(
                        illustrationResId = R.drawable.ic_all_goals_36dp,
                        title = stringResource(R.string.graph_section_calendar_activity_title)
                    )


                    CalendarPage(model = makeCurrentMonthActivityCalendarPageModelMock())
                }
            }
            Card {
                Column(
                    modifier = Modifier
                        .padding(vertical = 16f.dp),
                    verticalArrangement = Arrangement.spacedBy(16f.dp)
                ) {
                    IconifiedTitle20(
                        illustrationResId = R.drawable.ic_scale_36dp,
                        title = stringResource(R.string.graph_section_weight_change_title)
                    )


                    CalendarPage(model = makeCurrentMonthCalendarPageModelMock())
                }
            }
        }
    }
}

/**
 * Builds one model for every day of the current month. The index 0..daysInMonth−1 is both the day
 * offset and the input to the status and text patterns.
 */
fun makeCurrentMonthCalendarPageModelMock(): CalendarPageUIModel {

    val firstDayOfMonth = Date.now().getFirstDayOfMonth()
    val days = (0 until firstDayOfMonth.daysInMonth).map { dayOfMonth ->
        val day = firstDayOfMonth.plusDays(dayOfMonth)
        CalendarDayUIModel(
            day = day,
            status = currentMonthMockStatus(firstDayOfMonth, dayOfMonth),
            text = currentMonthMockText(dayOfMonth)
        )
    }
    return CalendarPageUIModel(
        days
    )
}

/**
 * Indices 0, 4, 6 and 9 become TEXT, and 1, 3 and 8 become stars. The last two indices become
 * FUTURE_EMPTY. In a 30-day month these are 28 and 29. All other days become EMPTY. The checks run
 * in this order, so the low indices win.
 */
private fun currentMonthMockStatus(currentDay: Date, mockDayOfMonth: Int): CalendarDayStatus {
    return if (mockDayOfMonth == 0 || mockDayOfMonth == 4 || mockDayOfMonth == 6 || mockDayOfMonth == 9) {
        CalendarDayStatus.TEXT
    } else if (mockDayOfMonth == 1 || mockDayOfMonth == 3 || mockDayOfMonth == 8) {
        CalendarDayStatus.ICON_STAR
    } else if (mockDayOfMonth == currentDay.daysInMonth - 1 || mockDayOfMonth == currentDay.daysInMonth -2){
        CalendarDayStatus.FUTURE_EMPTY
    } else {
        CalendarDayStatus.EMPTY
    }
}

/**
 * The same indices as TEXT get a random label from "-30%" to "-79%", because nextInt's upper bound
 * is exclusive. Other days get a fixed string that is never shown, since only TEXT renders text.
 */
private fun currentMonthMockText(mockDayOfMonth: Int): String {
    return if (mockDayOfMonth == 0 || mockDayOfMonth == 4 || mockDayOfMonth == 6 || mockDayOfMonth == 9) {
        "-${Random.nextInt(30, 80)}%"
    } else {
        "CalendarDayStatus.EMPTY"
    }
}

/**
 * Same shape as the weight mock, but without text. The model's default text is used.
 */
fun makeCurrentMonthActivityCalendarPageModelMock(): CalendarPageUIModel {

    val firstDayOfMonth = Date.now().getFirstDayOfMonth()
    val days = (0 until firstDayOfMonth.daysInMonth).map { dayOfMonth ->
        val day = firstDayOfMonth.plusDays(dayOfMonth)
        CalendarDayUIModel(
            day = day,
            status = currentMonthActivityMockStatus(firstDayOfMonth, dayOfMonth),
        )
    }
    return CalendarPageUIModel(
        days
    )
}

/**
 * Indices 0, 1, 3, 4, 6, 8 and 9 show the activity icon. The last two days of the month are
 * FUTURE_EMPTY, and the rest are EMPTY.
 */
private fun currentMonthActivityMockStatus(currentDay: Date, mockDayOfMonth: Int): CalendarDayStatus {
    return if (mockDayOfMonth == 0 || mockDayOfMonth == 1 || mockDayOfMonth == 3 || mockDayOfMonth == 4 || mockDayOfMonth == 6 || mockDayOfMonth == 9 || mockDayOfMonth == 8) {
        CalendarDayStatus.ICON_ACTIVITY
    } else if (mockDayOfMonth == currentDay.daysInMonth - 1 || mockDayOfMonth == currentDay.daysInMonth -2){
        CalendarDayStatus.FUTURE_EMPTY
    } else {
        CalendarDayStatus.EMPTY
    }
}
