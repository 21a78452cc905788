/*
 * Labels each day on a bar graph's x-axis with a day-and-month pattern passed to Date.format.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

internal class MonthCaloriesDayXAxisFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String {
        return day.format("d MMM")
    }
}
