/*
 * Labels a month bar with one letter: the date is formatted as "MMM", cut to its first character,
 * then capitalised for the current locale.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class YearStepsPerMonthFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date): String = day
        .format("MMM")
        .take(1)
        .capitalizeCurrentLocale()
}
