/*
 * Holds one day's meals, activities, diet, status and mood rating, and works out its calorie
 * figures again on every read instead of storing them. Intake sums meal kcal, and burned sums
 * activity kcal. Only activities flagged addsToDailyKcalBudget raise dailyKcalAvailable above the
 * diet's recommendedKcal, and kcalIntakeLeft and isIntakeInRecommendedLimit both measure intake
 * against that budget.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

import se.ixdazo.viktklubb.features.mood.SmileyRating

@Parcelize
data class Day(
    val updateUrl: String,
    val meals: Meals,
    val activities: List<TrainingSession>,

    val date: Date,
    val diet: Diet,
    val status: DayStatus,
    val weekNumber: Int,
    val note: String,
    val rating: Int,
    val doneLogging: Boolean
) : Parcelable {
    /**
     * Sums in Double and converts to Float once at the end, so an empty meal list gives 0f.
     */
    val intakeKcal: Float
        get() = meals.allMeals.fold(0.0) { intakeKcalAcc, meal ->
            intakeKcalAcc + meal.intakeKcal
        }.toFloat()

    val burnedKcal: Float
        get() = activities.fold(0.0) { burnedAcc, activity ->
            burnedAcc + activity.kcal
        }.toFloat()

    /**
     * Example: with recommendedKcal 1600 and activities of 300 kcal (flagged) and 200 kcal (not
     * flagged), this is 300, so the budget is 1900 while burnedKcal is 500.
     */
    val burnedKcalAddedToDailyBudget: Float
        get() = activities.filter { it.addsToDailyKcalBudget }.fold(0.0) { burnedAcc, activity ->
            burnedAcc + activity.kcal
        }.toFloat()

    /**
     * Negative once intake passes the budget. Burned kcal reaches this only through
     * dailyKcalAvailable.
     */
    val kcalIntakeLeft: Float
        get() = dailyKcalAvailable - intakeKcal

    val dailyKcalAvailable: Float
        get() = diet.recommendedKcal + burnedKcalAddedToDailyBudget

    val energyDistribution: EnergyDistribution
        get() {
            val energyCalories = meals.macronutrientsCalories

            return EnergyDistribution(
                energyCalories.fatPercent,
                energyCalories.carbohydratesPercent,
                energyCalories.proteinPercent,
                energyCalories.alcoholPercent
            )
        }

    val macronutrientsCalories: MacronutrientsCalories
        get() = meals.macronutrientsCalories

    val macronutrientsGrams: MacronutrientsGrams
        get() = meals.macronutrientsGrams

    val recommendedKcal: Float
        get() = diet.recommendedKcal

    fun getSelectedMood(): SmileyRating {
        return SmileyRating.fromRating(rating)
    }

    // Within 100 kcal of the daily budget in either direction
    fun isIntakeInRecommendedLimit(): Boolean {
        // Example: with a budget of 1900, an intake of 1820 gives a diff of 80 and returns true,
        // while 2050 gives 150 and returns false.
        val diff = abs(dailyKcalAvailable - intakeKcal)

        return diff <= 100.0f
    }
}
