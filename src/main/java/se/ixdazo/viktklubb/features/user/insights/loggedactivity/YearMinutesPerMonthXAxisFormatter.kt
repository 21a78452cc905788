/*
 * Labels each month bar on the x axis with the first character of its "MMM"-formatted name,
 * capitalized for the current locale.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

internal class YearMinutesPerMonthXAxisFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String = day.format("MMM").take(1).capitalizeCurrentLocale()
}
