/*
 * Labels every x-axis day with the fixed pattern "E", whereas the monthly formatter takes its
 * pattern from the caller.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class WeekXAxisFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date) = day.format("E")
}
