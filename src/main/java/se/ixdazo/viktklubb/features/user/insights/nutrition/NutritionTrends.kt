/*
 * Looks up a day's totals in a list of daily trends. Each getter finds the trend first, then reads
 * one macronutrient from it. A day with no trend gives 0, the same as a missing macronutrient.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import se.ixdazo.viktklubb.model.Date

data class NutritionTrends(val trends: List<NutritionTrend>) {
    /**
     * Compares days with isSameDay rather than equality and returns the first match. It returns
     * null when no day matches.
     */
    fun find(day: Date): NutritionTrend? {
        return trends.find { trend ->
            trend.day.isSameDay(day)
        }
    }

    fun getDailyGrams(day: Date, macronutrient: Macronutrient): Float {
        val trend = find(day)
        // Nutritions.get never returns null, so the fallback applies only when the day is missing.
        return trend?.dailyGrams?.get(macronutrient) ?: 0f
    }

    fun getDailyKcal(day: Date, macronutrient: Macronutrient): Float {
        val trend = find(day)
        return trend?.dailyKcal?.get(macronutrient) ?: 0f
    }

    fun getDailyGramsPercent(day: Date, macronutrient: Macronutrient): Float {
        val trend = find(day)
        return trend?.dailyGramsPercent?.get(macronutrient) ?: 0f
    }

    fun getDailyKcalPercent(day: Date, macronutrient: Macronutrient): Float {
        val trend = find(day)
        return trend?.dailyKcalPercent?.get(macronutrient) ?: 0f
    }
}
