/*
 * Holds the immutable state behind the logbook screen, including a calendar bar map with one entry
 * per day keyed by a date string. Both update methods find a day's entry by its toApiPathDate
 * string and return a new model, leaving the receiver unchanged.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayModel
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayStatus
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.features.logbook.carousel.NutritionInfoUIModel
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.TutorialHint

data class LogbookModel(
    val logbookDay: Day,
    val userProfile: UserProfile,
    val calorieTrends: CalorieTrends,
    val moodGraphModel: WeeklyMoodGraphModel?,
    val movementModel: MovementModel,
    val promoteMoodWidget: Boolean,
    val visibleMeals: List<SectionCategory>,
    val calendarBarModel: Map<String, CalendarBarDayModel>,
    val calendarBarDayStatus: CalendarBarDayStatus = CalendarBarDayStatus.NONE,
    val getStartedChallenge: UserChallenge?,
    val otherChallenges: List<ChallengeGeneralInfo>?,
    val userName: String,
    val nutritionEnergyPercentInfo: NutritionInfoUIModel,
    val nutritionMassInfo: NutritionInfoUIModel,
) {
    /**
     * Replaces only the hint of one day's entry. If the day has no entry, the map is kept as it
     * is, so this call never adds days.
     */
    fun updateCalendarBarDayHint(
        day: Date,
        hint: TutorialHint.Model,
    ): LogbookModel {
        // The lookup only succeeds if the map was built with keys in this same string form.
        val key = day.toApiPathDate()
        // toMutableMap makes a copy, so this model's own map is never altered, and only the
        // existing key is overwritten.
        val newCalendarModel =
            calendarBarModel[key]
                ?.let { barDayModel ->
                    calendarBarModel.toMutableMap().apply { this[key] = barDayModel.copy(hint = hint) }
                } ?: calendarBarModel

        return copy(calendarBarModel = newCalendarModel)
    }

    /**
     * Works like updateCalendarBarDayHint but replaces the entry's status. The model's own
     * calendarBarDayStatus field is left untouched.
     */
    fun updateCalendarBarDayStatus(
        day: Date,
        status: CalendarBarDayStatus,
    ): LogbookModel {
        val key = day.toApiPathDate()
        val newCalendarModel =
            calendarBarModel[key]
                ?.let { barDayModel ->
                    calendarBarModel.toMutableMap().apply { this[key] = barDayModel.copy(status = status) }
                } ?: calendarBarModel

        return copy(calendarBarModel = newCalendarModel)
    }
}
