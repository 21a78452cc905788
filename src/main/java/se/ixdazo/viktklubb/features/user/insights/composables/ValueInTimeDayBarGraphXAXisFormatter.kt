/*
 * Single-method interface that turns a Date into an x-axis label; as a fun interface it can be
 * passed as a lambda.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import se.ixdazo.viktklubb.model.Date

fun interface ValueInTimeDayBarGraphXAXisFormatter {
    fun formatDay(day: Date): String
}
