/*
 * Labels each bar of the weekly graph with its day formatted by the "E" date pattern.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class WeekCaloriesPerDayFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String {
        return day.format("E")
    }
}
