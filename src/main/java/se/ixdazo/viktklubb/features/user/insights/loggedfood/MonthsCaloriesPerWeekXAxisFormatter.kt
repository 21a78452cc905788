/*
 * Formats each x-axis day label with the date pattern given at construction, so callers set the
 * label style.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class MonthsCaloriesPerWeekXAxisFormatter internal constructor(
    private val xAxisFormatterPattern: String
) : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String = day.format(xAxisFormatterPattern)
}
