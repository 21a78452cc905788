/*
 * Turns a day on a weekly distance graph's x axis into its label by formatting the date with
 * pattern "E".
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class WeekDistancePerDayFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String = day.format("E")
}
