/*
 * Turns a day's diet maximum and its logged exercise into kcal targets for the day and for each
 * visible meal. Each visible meal starts from its intake share of the maximum. It also gets an
 * equal part of the hidden meals' shares and, if it has no food yet, an equal part of 70% of the
 * exercise kcal that raise the budget. The day total is the maximum plus that exercise part.
 */
package se.ixdazo.viktklubb.core.repository

import java.math.BigDecimal
import java.math.RoundingMode
import se.ixdazo.viktklubb.core.extensions.round
import se.ixdazo.viktklubb.core.network.model.get.DayApiModel
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.utils.CategoriesLocal

object DailyKcalBudgetCalculator {
    fun calculateDailyKcalBudget(
        dayApiModel: DayApiModel,
        userSettings: UserSettings
    ): DailyKcalBudget {
        // A missing maximum counts as zero, so every share becomes zero and only exercise kcal can
        // be added.
        val maxKcal = dayApiModel.diet.maxKcal?.toBigDecimal() ?: BigDecimal.ZERO
        val mealCategories = CategoriesLocal.mealCategories()
        val visibleMeals = mealCategories.filter { mealCategory ->
            userSettings.isMealVisible(mealCategory)
        }
        val hiddenMeals = mealCategories.filter { mealCategory ->
            userSettings.isMealHidden(mealCategory)
        }
        val usedMeals = visibleMeals.map { dayApiModel.getMealApiModel(it) }
        // Only visible meals are counted, so exercise kcal never go to a hidden meal.
        val emptyMealCount = usedMeals.count { it.foodItems.isEmpty() }
        val numberOfMeals = visibleMeals.size

        // The share of hidden meals is spread over the visible meals
        val addedToMealsDueToHiddenMeals =
            hiddenMeals.fold(BigDecimal.valueOf(0)) { acc, mealCategoryType ->
                acc + CategoriesLocal.dailyKcalIntakeShare(mealCategoryType).toBigDecimal() * maxKcal
            }

        // Only 70% of the burned kcal raises the budget
        val exerciseKcal =
            dayApiModel
                .exerciseItems
                .filter { it.raiseKcalBudget == true }
                .fold(BigDecimal.valueOf(0)) { acc, item ->
                    acc + (item.kcal ?: 0f).toBigDecimal() *  0.7.toBigDecimal()
                }

        // With no visible meal there is nothing to divide by, and the hidden share is dropped.
        // Example: a maximum of 2000 and hidden shares summing to 0.1 give 200, which is 50 each
        // over 4 visible meals.
        val addedToMeals = if (numberOfMeals > 0) {
            (addedToMealsDueToHiddenMeals).divide(numberOfMeals.toBigDecimal(), RoundingMode.HALF_EVEN)
        } else BigDecimal.ZERO

        // Exercise kcal is spread over the meals that have no food yet
        val addedToEmptyMeals = if (emptyMealCount > 0) {
            // Dividing with a rounding mode keeps the dividend's scale. Example: 300 qualifying
            // kcal give 210, which is 105 each over 2 empty meals.
            exerciseKcal.divide(emptyMealCount.toBigDecimal(), RoundingMode.HALF_EVEN)
        } else BigDecimal.ZERO

        val mealsRecommendedKcalPairs = visibleMeals
            .map { type ->
                val ifEmpty =
                    if (dayApiModel.getMealApiModel(type).foodItems.isEmpty()) addedToEmptyMeals
                    else BigDecimal.ZERO

                type to (
                    CategoriesLocal.dailyKcalIntakeShare(type)
                        .toBigDecimal()
                        .times(maxKcal) + addedToMeals + ifEmpty
                    ).round(2).toFloat()
            }

        // Hidden shares are not added here, since they are already part of maxKcal.
        val dailyLeft = (maxKcal + exerciseKcal).round(2).toFloat()

        return DailyKcalBudget(
            dayRecommendedKcal = dailyLeft,
            mealsRecommendedKcal = mapOf(*mealsRecommendedKcalPairs.toTypedArray())
        )
    }
}
