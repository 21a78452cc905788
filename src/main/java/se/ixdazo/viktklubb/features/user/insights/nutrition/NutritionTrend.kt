/*
 * One day's macronutrient totals, both per meal and for the whole day, in grams, kcal and percent.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import se.ixdazo.viktklubb.model.Date

data class NutritionTrend(
    val day: Date,
    val meals: List<NutritionMeal>,
    val dailyGrams: Nutritions,
    val dailyKcal: Nutritions,
    val dailyGramsPercent: Nutritions,
    val dailyKcalPercent: Nutritions,
) {

    /**
     * Each getter goes through Nutritions.get, so a macronutrient absent from the map reads as 0
     * rather than null.
     */
    fun getDailyGrams(macronutrient: Macronutrient) = dailyGrams[macronutrient]

    fun getDailyKcal(macronutrient: Macronutrient) = dailyKcal[macronutrient]

    fun getDailyGramsPercent(macronutrient: Macronutrient) = dailyGramsPercent[macronutrient]

    fun getDailyKcalPercent(macronutrient: Macronutrient) = dailyKcalPercent[macronutrient]
}
