/*
 * Computes recommended macronutrient ranges from a daily kcal budget and each macronutrient's min
 * and max recommended percent and kcal per gram. The class holds no state, so each call depends
 * only on its arguments.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import kotlin.math.roundToInt

class NutritionRepository {
    fun getMinRecommendedMacronutrientKcal(
        macronutrient: Macronutrient,
        dailyKcalBudget: Float,
        macronutrientCalories: Float,
        macronutrientGrams: Float,
    ): Int {
        // The budget share is multiplied by the macronutrient's eaten calories, then divided by
        // its kcal from grams (kcalPerGram times grams).
        val targetCalories = macronutrientCalories * (dailyKcalBudget * macronutrient.minRecommendedPercent)
        // roundToInt throws only for NaN, which comes from 0/0, for example zero calories over
        // zero grams. That case returns 0 instead.
        return try {
            (targetCalories / (macronutrient.kcalPerGram * macronutrientGrams)).roundToInt()
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    fun getMaxRecommendedMacronutrientKcal(
        macronutrient: Macronutrient,
        dailyKcalBudget: Float,
        macronutrientCalories: Float,
        macronutrientGrams: Float,
    ): Int {
        val targetCalories = macronutrientCalories * (dailyKcalBudget * macronutrient.maxRecommendedPercent)
        return try {
            (targetCalories / (macronutrient.kcalPerGram * macronutrientGrams)).roundToInt()
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * These overloads return Float kcal without rounding. For example, a budget of 2000 with a
     * percent of 0.3 gives 600.
     */
    fun getMinRecommendedMacronutrientKcal(macronutrient: Macronutrient, dailyKcalBudget: Float) =
        dailyKcalBudget * macronutrient.minRecommendedPercent

    fun getMaxRecommendedMacronutrientKcal(macronutrient: Macronutrient, dailyKcalBudget: Float) =
        dailyKcalBudget * macronutrient.maxRecommendedPercent

    /**
     * Converts the budget to grams before taking the share. For example, 2000 / 4 * 0.5 gives 250
     * grams.
     */
    fun getMinRecommendedMacronutrientGrams(macronutrient: Macronutrient, dailyKcalBudget: Float) =
        dailyKcalBudget / macronutrient.kcalPerGram * macronutrient.minRecommendedPercent

    fun getMaxRecommendedMacronutrientGrams(macronutrient: Macronutrient, dailyKcalBudget: Float) =
        dailyKcalBudget / macronutrient.kcalPerGram * macronutrient.maxRecommendedPercent
}
