/*
 * Shows YourWeekCard in the Compose preview with a hand-built week instead of the mock's own days.
 * It starts from makeYourWeekCardUIModelMock() and uses copy to replace only subtitle and days, so
 * every other field keeps the mock's value. The seven WeekDayUIModel entries, labelled M through
 * S, mark the fourth day as today. The three days before it are past with EMPTY statuses, and the
 * three after it use FUTURE_EMPTY, so both states appear side by side.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus

@Preview
@Composable
fun YourWeekCardPreview() {
    // Every date is null, so the preview draws days that carry only a weekday label. The past days
    // give mood GREAT, UNSURE and GOOD, while today and the future days use NONE, which shows both
    // logged and unlogged moods.
    YourWeekCard(
        makeYourWeekCardUIModelMock().copy(
            subtitle = "Log food, training and mood to see an overview how the week goes.",
            days = listOf(
                WeekDayUIModel(
                    weekdayName = "M",
                    isToday = false,
                    isPast = true,
                    date = null,
                    nutrition = CalendarDayStatus.EMPTY,
                    food = CalendarDayStatus.EMPTY,
                    workout = CalendarDayStatus.EMPTY,
                    mood = SmileyRating.GREAT
                ),
                WeekDayUIModel(
                    weekdayName = "T",
                    isToday = false,
                    isPast = true,
                    date = null,
                    nutrition = CalendarDayStatus.EMPTY,
                    food = CalendarDayStatus.EMPTY,
                    workout = CalendarDayStatus.EMPTY,
                    mood = SmileyRating.UNSURE
                ),
                WeekDayUIModel(
                    weekdayName = "W",
                    isToday = false,
                    isPast = true,
                    date = null,
                    nutrition = CalendarDayStatus.EMPTY,
                    food = CalendarDayStatus.EMPTY,
                    workout = CalendarDayStatus.EMPTY,
                    mood = SmileyRating.GOOD
                ),
                WeekDayUIModel(
                    weekdayName = "T",
                    isToday = true,
                    isPast = false,
                    date = null,
                    nutrition = CalendarDayStatus.EMPTY,
                    food = CalendarDayStatus.EMPTY,
                    workout = CalendarDayStatus.EMPTY,
                    mood = SmileyRating.NONE
                ),
                WeekDayUIModel(
                    weekdayName = "F",
                    isToday = false,
                    isPast = false,
                    date = null,
                    nutrition = CalendarDayStatus.FUTURE_EMPTY,
                    food = CalendarDayStatus.FUTURE_EMPTY,
                    workout = CalendarDayStatus.FUTURE_EMPTY,
                    mood = SmileyRating.NONE
                ),
                WeekDayUIModel(
                    weekdayName = "S",
                    isToday = false,
                    isPast = false,
                    date = null,
                    nutrition = CalendarDayStatus.FUTURE_EMPTY,
                    food = CalendarDayStatus.FUTURE_EMPTY,
                    workout = CalendarDayStatus.FUTURE_EMPTY,
                    mood = SmileyRating.NONE
                ),
                WeekDayUIModel(
                    weekdayName = "S",
                    isToday = false,
                    isPast = false,
                    date = null,
                    nutrition = CalendarDayStatus.FUTURE_EMPTY,
                    food = CalendarDayStatus.FUTURE_EMPTY,
                    workout = CalendarDayStatus.FUTURE_EMPTY,
                    mood = SmileyRating.NONE
                )
            )
        )
    )
}
