/*
 * Fetches a user's personal feelings through the API for one week, a chosen range or all time, and
 * saves daily notes. The all-time list is sorted newest first, grouped by the first day of each
 * month and turned into titled month models for the notes screen. Fetching runs on the IO
 * dispatcher, while grouping and mapping run on the Default one.
 */
package se.ixdazo.viktklubb.features.notes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.notes.composables.MonthUIModel
import se.ixdazo.viktklubb.model.Date

class NotesRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService
) {

    suspend fun getWeekFeelings(dayInWeek: Date): List<Feeling> =
        api.getPersonalFeelings(
            startDate = dayInWeek.getWeekStart(),
            endDate = dayInWeek.getWeekEnd()
        )

    suspend fun getFeelings(startDate: Date, endDate: Date): List<Feeling> =
        api.getPersonalFeelings(
            startDate = startDate,
            endDate = endDate
        )

    /**
     * Sorting here sets the order that the month grouping relies on: newest day first.
     */
    suspend fun getAllTimeFeelings(): List<Feeling> =
        api.getPersonalFeelings().sortedByDescending { it.day }

    private suspend fun getMonthsOfFeelings(): Map<Date, List<Feeling>> = coroutineScope {

        val feelings = withContext(Dispatchers.IO) {
            getAllTimeFeelings()
        }

        // group the feelings by the first day of their month
        val monthsMap = mutableMapOf<Date, List<Feeling>>()
        // mutableMapOf keeps insertion order, so months come out newest first and each month's
        // list keeps the input's newest-first order.
        withContext(Dispatchers.Default) {
            feelings.forEach { feeling ->
                val firstDayOfMonth = feeling.day.getFirstDayOfMonth()
                val newList =
                    monthsMap[firstDayOfMonth].orEmpty() + feeling
                monthsMap[firstDayOfMonth] = newList
            }
        }
        monthsMap
    }

    suspend fun getMonthsOfFeelingsModel(): List<MonthUIModel> = coroutineScope {

        val monthsMap = getMonthsOfFeelings()
        withContext(Dispatchers.Default) {
            // Each key becomes one model whose title is the month name and year, capitalized for
            // the current locale.
            monthsMap.keys
                .map { currentDateInMonth ->
                    MonthUIModel(
                        title = currentDateInMonth.format(
                            pattern = "MMMM yyyy"
                        ).capitalizeCurrentLocale(),
                        feelings = monthsMap[currentDateInMonth].orEmpty()
                    )
                }
                .filter { it.feelings.isNotEmpty() }
        }
    }

    suspend fun saveNote(note: Note) = api.saveDailyNote(note)
}
