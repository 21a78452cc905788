/*
 * Labels month bars with the first character of the "MMM" formatted month, capitalized for the
 * current locale, giving one-letter month labels.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedfood

import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeDayBarGraphXAXisFormatter
import se.ixdazo.viktklubb.model.Date

class YearCaloriesPerMonthFormatter : ValueInTimeDayBarGraphXAXisFormatter {
    override fun formatDay(day: Date) =
        day.format("MMM").take(1).capitalizeCurrentLocale()
}
