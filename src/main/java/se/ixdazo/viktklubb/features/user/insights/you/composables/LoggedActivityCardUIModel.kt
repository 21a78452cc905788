/*
 * Holds the three values one activity card is built from: a status for each date, a weekly
 * comparison and a message.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.user.insights.composables.CalendarDayStatus
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.model.Date

/**
 * Being a data class, instances with equal fields compare equal, and copy() can replace any single
 * field.
 */
data class LoggedActivityCardUIModel(
    val weekdaysStatuses: Map<Date, CalendarDayStatus>,
    val weeklyComparison: LeftRightComparisonUIModel,
    val message: InsightsCardMessage
)
