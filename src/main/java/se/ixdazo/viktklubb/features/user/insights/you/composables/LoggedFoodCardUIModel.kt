/*
 * Holds the values for one logged-food insights card: a status per calendar date, per-day lists of
 * logging progress and calories, recommended calorie levels, a weekly comparison and a message.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.model.Date

/**
 * Only the weekly balance message has a default, so it stays null unless a caller passes one.
 */
data class LoggedFoodCardUIModel(
    val weekdaysStatuses: Map<Date, CalendarDayStatus>,
    val weekdaysLoggingProgress: List<Float>,
    val dailyKcal: List<Float>,
    val recommendedDailyKcal: List<Float>,
    val weeklyBalanceMessageHtml: String? = null,
    val regularRecommendedKcal: Float,
    val fastingRecommendedKcal: Float,
    val weeklyKcalComparison: LeftRightComparisonUIModel,
    val message: InsightsCardMessage,
)
