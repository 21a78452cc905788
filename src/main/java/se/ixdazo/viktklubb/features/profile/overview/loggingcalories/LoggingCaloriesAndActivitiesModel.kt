/*
 * Holds the state the calorie chart is drawn from: the user profile, the fetched days and the week
 * constants, plus two values derived from them. The profile must be assigned before
 * fixedKcalRecommendation is read.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingcalories

import java.io.Serializable

import kotlin.math.roundToInt

import org.joda.time.DateTime

import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.date.DateUtils

/**
 * Dev notes - Calories are calculated nearest 100 scope. It's chosen by [nearestScope] value
 */
class LoggingCaloriesAndActivitiesModel(val weekDayShortNames: Array<String>) : Serializable {
    lateinit var userProfile: UserProfile
    val nearestScope = 100
    val weekDays = 7
    val days = mutableListOf<LoggingCaloriesAndActivitiesMvp.DailyCalorieTrends>()
    /**
     * The daily kcal target from the weight plan, rounded to a whole number: 1849.6 becomes 1850.
     */
    val fixedKcalRecommendation: Int
        get() {
            return userProfile.weightPlan.kcalPerDay.roundToInt()
        }

    fun isFoodLogged() = days.any { it.intakeCalories > 0 }

    /**
     * Keeps days from the week start, made inclusive by adding a millisecond, to before the week
     * end minus one millisecond, and returns their recommendations in list order.
     */
    fun getRecommendedKcalPerWeekDay(): FloatArray {
        val now = DateTime.now()
        val start: DateTime = DateUtils.getWeekStart(now)
        val end: DateTime = DateUtils.getWeekEnd(now).minusMillis(1)
        return days
            .filter { it.dateTime.plusMillis(1).isAfter(start) && it.dateTime.isBefore(end) }
            .map { it.recommendCalories }
            .toFloatArray()
    }
}
