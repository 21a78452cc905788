/*
 * Formats each x-axis day with the pattern it is given: "MMM" or "d MMM" when called from the
 * monthly graph builders.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class MonthsXAxisFormatter(private val xAxisFormatterPattern: String) : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date) = day.format(xAxisFormatterPattern)
}
