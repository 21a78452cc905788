/*
 * Holds a week card's title, its message and a model for each day.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

data class YourWeekCardUIModel(
    val title: String,
    val message: String,
    val weekDays: List<WeekDayUIModel>,
)
