/*
 * Builds the your-week card for the seven days starting at startDate's week start. For each day it
 * reads recommended, eaten, extra and burned kcal plus done-logging from the calorie trends, and
 * the rating from the mood history. From these it derives three status slots: kcal, activity and
 * mood. Each day also gets a one-letter weekday name and the logged percent text from insights.
 * The card title depends on whether startDate's week is the current one, and the message depends
 * on whether any day ends up non-empty.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeekDayUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

internal suspend fun YouRepository.loadYourWeekCardUIModel(
        startDate: Date,
        last5WeeksTrends: CalorieTrends,
        moodHistory: MoodHistory
    ): YourWeekCardUIModel {
        // Captured once so every day is compared against the same instant.
        val today = Date.now()

        val monday = startDate.getWeekStart()
        val thisWeek = startDate.isWithinCurrentWeek()
        val weekdays = (0..6).map { monday.plusDays(it) }

        val days = weekdays.map { day ->
            val isToday = day.isSameDay(today)
            // Both sides are moved to 1 ms into their day, so only the calendar date decides
            // whether a day is future.
            val isFuture = day.dateTime.withMillisOfDay(1)
                .isAfter(today.dateTime.withMillisOfDay(1))

            // A missing recommendation becomes 0, which gives a band of -100..100; with 2000
            // recommended the band is 1900..2100.
            val recommendedKcal = last5WeeksTrends.findKcalRecommended(day)?.value ?: 0f
            // Intake within 100 kcal of the recommendation counts as on target
            val lowerIntakeLimit = recommendedKcal - 100
            val upperIntakeLimit = recommendedKcal + 100
            val moodRating = moodHistory.ratings.firstOrNull { it.day.isSameDay(day) }?.rating
                ?: SmileyRating.NONE

            val consumed = last5WeeksTrends.findKcalIntake(day)?.value ?: 0f
            val extra = last5WeeksTrends.findKcalExtra(day)?.value ?: 0f
            // Extra kcal is subtracted before the band check: 2050 consumed with 100 extra gives
            // 1950, which is inside 1900..2100.
            val netCaloriesForDay = consumed - extra

            val hasLoggedMeal = consumed > 0
            // Any burned entry counts, even one whose value is zero.
            val hasLoggedActivity = last5WeeksTrends.findKcalBurned(day) != null
            val hasLoggedMood = moodRating != SmileyRating.NONE

            val kcalPosition =
                when {
                    // A star needs a logged meal, net intake within the band and the day either past
                    // or marked done, so an unfinished today is never starred.
                    hasLoggedMeal && netCaloriesForDay >= lowerIntakeLimit && netCaloriesForDay <= upperIntakeLimit && (day.isPastDay() || last5WeeksTrends.findDoneLogging(day)?.value == true) -> {
                        CalendarDayStatus.ICON_STAR
                    }

                    // The star is checked first, so this applies to logged days that missed the
                    // band or are an unfinished today.
                    consumed > 0 -> CalendarDayStatus.TEXT
                    // Intake is tested before the future check, so a future day with logged food
                    // still shows TEXT.
                    isFuture -> CalendarDayStatus.FUTURE_EMPTY
                    else -> CalendarDayStatus.EMPTY
                }

            val hasSomeEntries = hasLoggedMeal || hasLoggedActivity || hasLoggedMood
            val activityPosition =
                when {
                    hasLoggedActivity -> CalendarDayStatus.ICON_ACTIVITY
                    // A future day with a meal or mood but no activity falls through to EMPTY, not
                    // FUTURE_EMPTY.
                    isFuture && !hasSomeEntries -> CalendarDayStatus.FUTURE_EMPTY
                    else -> CalendarDayStatus.EMPTY
                }

            val moodPosition = when {
                // A logged mood reuses the star icon; the rating itself travels separately in
                // mood.
                hasLoggedMood -> CalendarDayStatus.ICON_STAR
                isFuture && !hasSomeEntries -> CalendarDayStatus.FUTURE_EMPTY
                else -> CalendarDayStatus.EMPTY
            }

            WeekDayUIModel(
                name = res.getLocalizedWeekday(
                    Weekday.fromIndex(day.dayOfWeek - 1), true
                ).take(1).capitalizeCurrentLocale(),
                isToday = isToday,
                isPastDay = day.isDayBeforeDay(today),
                loggedPercentText = insights.getLoggedPercentText(last5WeeksTrends, day),
                kcalIntakeStatus = kcalPosition,
                burnedKcalStatus = activityPosition,
                moodStatus = moodPosition,
                mood = moodRating
            )
        }

        // A single day whose isEmpty is false switches the card to the non-empty message.
        val userHasLoggedAnyData = days.firstOrNull { !it.isEmpty } != null
        val descriptionText =
            if (userHasLoggedAnyData) res.getString(R.string.label_your_week_card_message)
            else res.getString(R.string.label_your_week_card_empty_message)

        return YourWeekCardUIModel(
            title = res.getString(if (thisWeek) R.string.label_your_week else R.string.label_your_last_week),
            message = descriptionText,
            weekDays = days
        )
    }
