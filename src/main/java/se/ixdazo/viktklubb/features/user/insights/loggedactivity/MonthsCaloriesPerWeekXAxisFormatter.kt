/*
 * Labels each day on a day bar graph's x-axis by formatting its date with the pattern string given
 * at construction.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

internal class MonthsCaloriesPerWeekXAxisFormatter(
    private val xAxisFormatterPattern: String
) : ValueInTimeDayBarGraphXAXisFormatter {

    override fun formatDay(day: Date): String {
        return day.format(xAxisFormatterPattern)
    }
}
