/*
 * Builds the texts this screen shows and fetches its day. Labels come from resources and the units
 * formatter, and the day comes from the API service.
 */
package se.ixdazo.viktklubb.features.logbookday.activity

import org.joda.time.format.DateTimeFormat

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.SectionCategory

class ActivitySummaryRepository(
    private val api: ApiService,
    private val res: ContextResourcesProvider,
    private val units: UnitsProvider
) {

    fun getLogMoreButtonTitle(): String {
        return res.getString(
            R.string.button_title_log_more_into,
            res.getCategoryLocalizedName(SectionCategory.MOTION).lowercase()
        )
    }

    /**
     * EEEE and MMMM print the full weekday and month names in the default locale.
     */
    fun getDateText(date: Date): String {
        return DateTimeFormat
            .forPattern("EEEE, dd MMMM yyyy")
            .print(date.dateTime)
    }

    /**
     * Picks a label by which values are positive. For example, 30 minutes and 250 kcal give "min -
     * kcal", while 0 and 0 give an empty string. Negative values count as zero.
     */
    fun getTimeAndKcalText(burnedKcal: Int, minutesSpent: Int): String {
        val kcal = units.formatter.kcal(burnedKcal)
        val min = units.formatter.min(minutesSpent)
        return when {
            burnedKcal > 0 && minutesSpent > 0 -> "$min - $kcal"
            burnedKcal > 0 -> kcal
            minutesSpent > 0 -> min
            else -> ""
        }
    }

    /**
     * Suspends on the API call. Any error it throws goes to the caller.
     */
    suspend fun getDay(dayDate: Date): Day {
        return api.getDay(dayDate)
    }
}
