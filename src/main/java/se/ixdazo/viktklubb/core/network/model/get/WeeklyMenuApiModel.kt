/*
 * Describes one menu day by date and weekday with its meals; the excluded-day reason may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeeklyMenuApiModel(
    val date: String,
    val meals: List<WeeklyMenuMealApiModel>,
    val weekDay: String,
    val excludedDayReason: String?,
)
