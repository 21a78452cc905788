/*
 * Labels month-graph x-axis days as day number plus short month name, using the fixed "d MMM"
 * pattern.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

internal class StepsMonthDayFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String = day.format(pattern = "d MMM", useBestTimePattern = false)
}
