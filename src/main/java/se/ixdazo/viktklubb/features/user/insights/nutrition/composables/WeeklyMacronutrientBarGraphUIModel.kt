/*
 * Holds one week's macronutrient bar-graph data and which bar is selected; getSelectedWeekDay
 * turns that selection into a weekday, its date and its value.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import se.ixdazo.viktklubb.features.user.insights.composables.AverageExtraInfo
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

data class WeeklyMacronutrientBarGraphUIModel(
    val macronutrientName: String,
    val nutritionUnit: NutritionUnit,
    val unitText: String,
    val macronutrient: Macronutrient,
    val weekStart: Date,
    val weekdays: Map<Weekday, Float>,
    val showDebugData: Boolean = false,
    val selectedDataPointIndex: Int = -1,
    val averageExtra: AverageExtraInfo,
    val recommendedRange: RecommendedRange,
) {
    internal fun getSelectedWeekDay(): SelectedWeekDay? {
        // The default of -1, or any negative index, means no bar is selected, so the method
        // returns null.
        if (selectedDataPointIndex >= 0) {
            // The index follows the map's key order, so it must be below weekdays.size.
            val weekday = weekdays.keys.toList()[selectedDataPointIndex]
            // The date is weekStart shifted by weekday.id days, and a missing value becomes 0f.
            return SelectedWeekDay(
                weekday,
                weekStart.plusDays(weekday.id),
                weekdays[weekday] ?: 0f,
            )
        } else {
            return null
        }
    }
}
