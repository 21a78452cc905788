/*
 * Draws a weekly date strip: a fixed row of weekday letters above a horizontal pager in which each
 * page is one week of tappable day cells. A page's week is found from its index's offset to the
 * current week. Taps and settled swipes both report through the one onDaySelected callback, tagged
 * with a source. Three launched effects share the pager state: one moves it to the current week
 * once, one reports the week of a page that stays current, and one moves the pager whenever the
 * selected date in selectedDayState changes.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.pickerCalendarAccent
import se.ixdazo.viktklubb.core.compose.theme.pickerCalendarSelectionToday
import se.ixdazo.viktklubb.core.compose.theme.pickerText
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate
import se.ixdazo.viktklubb.model.Date

/**
 * swipesLeftAvailable and swipesRightAvailable set how many weeks before and after the current
 * week can be reached; nothing here keeps them non-negative.
 */
@Composable
fun CalendarBar(
    selectedDayState: State<MenuDayDate>,
    swipesLeftAvailable: Int = 4,
    swipesRightAvailable: Int = 2,
    modifier: Modifier = Modifier,
    onDaySelected: (date: Date, source: MenuDayDate.Source) -> Unit = { _, _ -> },
) {
    // With the defaults, 4 + 1 + 2 = 7 pages: page 4 is the current week, page 0 is four weeks
    // back and page 6 is two weeks ahead.
    val pagesAvailable = swipesLeftAvailable + 1 + swipesRightAvailable
    // The pager starts on page 0; the effect further down moves it to the current week, not
    // initialPage.
    val pagerState =
        rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0F) { pagesAvailable }

    val context = LocalContext.current
    fun getString(id: Int): String = context.getString(id)
    // Labels run Monday first, so they line up with WeekRow's columns only when getFirstDayOfWeek
    // lands on a Monday.
    val days = listOf(
        getString(R.string.label_monday_single_char),
        getString(R.string.label_tuesday_single_char),
        getString(R.string.label_wednesday_single_char),
        getString(R.string.label_thursday_single_char),
        getString(R.string.label_friday_single_char),
        getString(R.string.label_saturday_single_char),
        getString(R.string.label_sunday_single_char),
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.menuCalendarBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each label takes weight 1 so its width matches one DayOfMonth cell in the pager
            // below.
            days.forEach { day: String ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1F),
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyle.Text14Medium(),
                )
            }
        }

        // A page's week is its index minus swipesLeftAvailable, counted from today; with the
        // defaults, page 2 gives 2 - 4 = two weeks back.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxHeight()
        ) { page ->
            WeekRow(
                date = Date.now().plusWeeks(page - swipesLeftAvailable),
                selectedDay = selectedDayState.value,
                onDaySelected = onDaySelected
            )
        }

        // Handle initialisation of pager offset
        var initialised by remember { mutableStateOf(false) }
        var previouslySelectedPage by remember { mutableStateOf(swipesLeftAvailable) }
        // Setting initialised relaunches this effect, but the guard makes that second run do
        // nothing, so the jump happens once while the state is remembered.
        LaunchedEffect(initialised) {
            if (!initialised) {
                pagerState.scrollToPage(swipesLeftAvailable)
                initialised = true
            }
        }

        // Alert caller of selected page
        LaunchedEffect(pagerState.currentPage) {
            // Keyed on currentPage, so each page change cancels a run still waiting in the delay
            // below. Only a page that stays current for 300 ms is reported, which drops the pages
            // passed in a fast swipe and the startup page 0 when the jump lands within the delay.
            val page = pagerState.currentPage
            // The report is always the first day of the page's week, not the day that was selected
            // inside it.
            val date = Date.now().plusWeeks(page - swipesLeftAvailable).getFirstDayOfWeek()

            delay(300)

            onDaySelected(
                date,
                MenuDayDate.Source.CALENDAR_BAR_SWIPE
            )

            previouslySelectedPage = page
        }

        // Alert pager of selected page
        LaunchedEffect(selectedDayState.value.date) {
            // The selected date becomes a week offset added to swipesLeftAvailable; a date in the
            // current week gives offset 0 and so page swipesLeftAvailable.
            val position = Date.now().weeksOffsetToDate(selectedDayState.value.date)
            pagerState.scrollToPage(swipesLeftAvailable + position)
        }
    }
}

@Composable
private fun WeekRow(
    date: Date,
    selectedDay: MenuDayDate,
    onDaySelected: (date: Date, source: MenuDayDate.Source) -> Unit,
) {
    // Moving to the week start lets any date inside a week produce the same row.
    val firstDayOfWeek = date.getFirstDayOfWeek()
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(7) {
            // it runs from 0 to 6, so the row covers seven consecutive days from the week start.
            val dateItemOffset = firstDayOfWeek.plusDays(it)
            DayOfMonth(
                date = dateItemOffset,
                selected = selectedDay.date.isSameDay(dateItemOffset),
                onDaySelected = onDaySelected,
                modifier = Modifier.weight(1F),
            )
        }
    }
}

@Composable
private fun DayOfMonth(
    date: Date,
    selected: Boolean = false,
    onDaySelected: (date: Date, source: MenuDayDate.Source) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onDaySelected(date, MenuDayDate.Source.CALENDAR_BAR_TAP) },
        contentAlignment = Alignment.TopStart
    ) {
        val today = date.isToday()
        // Selection wins over today: a selected today shows only the accent marker.
        if (selected) {
            SelectionMarker(Modifier.align(Alignment.Center))
        } else if (today) {
            TodayMarker(Modifier.align(Alignment.Center))
        }
        // The text colour follows the same selected flag as the marker, so both change together.
        Text(
            text = date.format("d"),
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
                .fillMaxWidth(),
            color = if (selected) {
                Colors.pickerText()
            } else {
                Colors.textPrimary()
            },
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular()
        )
    }
}

@Composable
private fun TodayMarker(modifier: Modifier) {
    // Same inset, rounded box as SelectionMarker; only the background colour differs.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = Spacing.small,
                top = Spacing.tiny,
                end = Spacing.small,
                bottom = Spacing.tiny
            )
            .clip(RoundedCornerShape(10.dp))
            .background(Colors.pickerCalendarSelectionToday())
    )
}

@Composable
private fun SelectionMarker(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = Spacing.small,
                top = Spacing.tiny,
                end = Spacing.small,
                bottom = Spacing.tiny
            )
            .clip(RoundedCornerShape(10.dp))
            .background(Colors.pickerCalendarAccent())
    )
}

/**
 * Both dates are moved to their week start first, so the result counts whole weeks whatever
 * weekday each date falls on.
 */
private fun Date.weeksOffsetToDate(zeroDate: Date): Int {
    return this.getFirstDayOfWeek().weeksBetween(zeroDate.getFirstDayOfWeek())
}

@Composable
@Preview(showBackground = true)
fun CalendarBarPreview() {
    // Selects yesterday, so the preview shows both markers when yesterday and today fall in the
    // same week.
    val selectedDayState = remember {
        mutableStateOf(
            MenuDayDate(
                Date.now().minusDays(1),
                MenuDayDate.Source.INITIAL_STATE
            )
        )
    }

    CalendarBar(
        selectedDayState = selectedDayState,
    )
}
