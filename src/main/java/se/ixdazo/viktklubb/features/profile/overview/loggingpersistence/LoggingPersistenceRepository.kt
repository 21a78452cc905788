/*
 * Turns a CalorieTrends object into one view-holder model per day for a four-week calendar that
 * ends with the current week. loadCalendar merges the recommended, intake and burned series into
 * one CaloriesData list keyed by day. It sorts that list and trims it to the window held in
 * endDate and startDate. It then asks the companion's predicates which icon, percent text and text
 * style each day gets. The companion functions are public and take the data type, so
 * getPercentText can reuse the same icon checks with FOOD fixed.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import kotlin.math.roundToInt
import no.oblera.vektklubb.R
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import se.ixdazo.viktklubb.core.AbstractContextRepository
import se.ixdazo.viktklubb.core.extensions.isToday
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.CaloriesData

class LoggingPersistenceRepository(context: Context) : AbstractContextRepository(context), LoggingPersistenceMvp.Repository {

    /**
     * Midnight of the Monday after this week's Sunday, since Joda weeks run Monday to Sunday; it
     * is an exclusive upper bound. Both bounds are computed once, when the repository is
     * constructed, not on each load.
     */
    private val endDate = DateTime.now().withDayOfWeek(DateTimeConstants.SUNDAY).plusDays(1).withMillisOfDay(0)
    /**
     * One millisecond before midnight 28 days before endDate, so the strict isAfter check still
     * keeps that Monday. Example: if endDate is Monday 00:00, startDate is Sunday 23:59:59.999
     * four weeks earlier, and the kept days run from the next Monday through this week's Sunday.
     */
    private val startDate = endDate.minusDays(28).withMillisOfDay(0).minus(1)

    /**
     * Recommended values seed the list, and intake and burned values are merged into it in place,
     * adding any day the recommended series lacks. The work runs on the io scheduler and the list
     * is delivered on the main thread.
     */
    override fun loadCalendar(data: CalorieTrends, dataType: DataType): Single<List<LoggingPersistenceDayViewHolderModel>> {
        return Single.just(data)
                .flatMapObservable { calorieTrends ->
                    val kcalData = calorieTrends.kcalrecommended.map { CaloriesData(it.dateTime, it.value) }.toMutableList()
                    fillKcalIntakeData(calorieTrends.kcalintake, kcalData)
                    fillKcalBurnedData(calorieTrends.kcalburned, kcalData)
                    Observable.fromIterable(kcalData)
                }
                .sorted { kcalDayData1, kcalDayData2 ->
                    kcalDayData1.day.compareTo(kcalDayData2.day)
                }
                .filter { kcalDayData-> kcalDayData.day.isAfter(startDate) && kcalDayData.day.isBefore(endDate) }
                .map { kcalDayData->
                    val shouldShowCheckMarkIcon = shouldShowCheckMarkIcon(dataType, kcalDayData)
                    val shouldShowEmptyPastDayIcon = shouldShowEmptyPastDayIcon(dataType, kcalDayData)
                    val shouldShowOngoingIcon = shouldShowOngoingIcon(dataType, kcalDayData)
                    // Only the food calendar shows a percent, and other types get an empty string.
                    // getPercentText itself returns null for days with an icon or in the future.
                    val percentText = if (dataType == DataType.FOOD) getPercentText(kcalDayData) else ""
                    // Days above the recommended limit get the bold Label2 style and all others
                    // get Body2.
                    val percentTextStyle = if(shouldUseBoldFont(kcalDayData)) R.style.Label2 else R.style.Body2
                    LoggingPersistenceDayViewHolderModel(kcalDayData.day,
                            shouldShowOngoingIcon, shouldShowEmptyPastDayIcon, shouldShowCheckMarkIcon, percentText, percentTextStyle)
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Matches days by DateTime equality, so a trend whose timestamp differs from the recommended
     * entry's becomes a separate entry. If the series holds the same day twice, the later value
     * wins.
     */
    private fun fillKcalIntakeData(trends: List<CalorieTrends.CalorieTrend>, kcalData: MutableList<CaloriesData>) {
        trends.forEach { trend ->
            kcalData.find { it.day == trend.dateTime }?.let {
                it.intakeKcal = trend.value
            } ?: run {
                // Here the amount sits in a different constructor position than in
                // fillKcalBurnedData, and the other amounts are zero.
                kcalData.add(CaloriesData(trend.dateTime, 0F, 0F, trend.value))
            }
        }
    }

    /**
     * Runs after fillKcalIntakeData, so a day that intake alone added is found and updated here
     * instead of being added twice.
     */
    private fun fillKcalBurnedData(trends: List<CalorieTrends.CalorieTrend>, kcalData: MutableList<CaloriesData>) {
        trends.forEach { trend ->
            kcalData.find { it.day == trend.dateTime }?.let {
                it.burnedKcal = trend.value
            } ?: run {
                kcalData.add(CaloriesData(trend.dateTime, 0F, trend.value, 0F))
            }
        }
    }

    companion object {
        /**
         * Returns null when the day shows any icon or lies after today, so a percent appears only
         * on icon-less past or current days. A day under its recommendation gets a minus sign and
         * one at or over it gets a plus. Intake 1800 of 2000 gives 100 - 90 = 10, so "-10%".
         * Intake 2200 gives -10, so "+10%". An exact match gives "+0%".
         */
        fun getPercentText(kcalDayData: CaloriesData) : String? {
            val shouldShowOngoingIcon = shouldShowOngoingIcon(DataType.FOOD, kcalDayData)
            val shouldShowCheckMarkIcon = shouldShowCheckMarkIcon(DataType.FOOD, kcalDayData)
            val shouldShowEmptyPastDayIcon = shouldShowEmptyPastDayIcon(DataType.FOOD, kcalDayData)
            val isDateInFuture = isDateInFuture(kcalDayData.day)
            // This is computed lazily, so it runs only for days that pass the null checks.
            val recommendedPercent by lazy { getRecommendedPercent(kcalDayData) }
            return if (shouldShowOngoingIcon ||
                            shouldShowCheckMarkIcon ||
                            shouldShowEmptyPastDayIcon ||
                            isDateInFuture) { null }
            else if (recommendedPercent > 0) { "-${recommendedPercent}%" }
            else {
                "+${abs(recommendedPercent)}%"
            }
        }

        /**
         * Food days count as done when intake is within the recommended limits, while for any
         * other type a day counts once any calories were burned.
         */
        fun shouldShowCheckMarkIcon(dataType: DataType, kcalDayData: CaloriesData): Boolean {
            return if (dataType == DataType.FOOD) {
                kcalDayData.isWithinRecommendedLimits
            } else {
                kcalDayData.burnedKcal > 0F
            }
        }

        /**
         * Marks a past day with nothing logged for the chosen type: zero intake for FOOD, zero
         * burned otherwise. Today and future days never qualify.
         */
        fun shouldShowEmptyPastDayIcon(dataType: DataType, kcalDayData: CaloriesData): Boolean {
            val now = DateTime.now()
            // True for days before today. Both sides are moved to the same time
            // of day, so only the calendar date is compared.
            val isDateInPast = kcalDayData.day.withMillisOfDay(1).isBefore(now.withMillisOfDay(1))
            return if (dataType == DataType.FOOD) {
                isDateInPast && kcalDayData.intakeKcal == 0F
            } else {
                isDateInPast && kcalDayData.burnedKcal == 0F
            }
        }

        /**
         * Shows the in-progress icon only for today, and only while today has neither a check mark
         * nor an above-limit intake. The empty-past check is always false for today, since it
         * needs a date before today.
         */
        fun shouldShowOngoingIcon(dataType: DataType, kcalDayData: CaloriesData): Boolean {
            return kcalDayData.day.isToday()
                    && !shouldShowCheckMarkIcon(dataType, kcalDayData)
                    && !shouldShowEmptyPastDayIcon(dataType, kcalDayData)
                    && !kcalDayData.isAboveRecommendedLimit
        }

        fun shouldUseBoldFont(kcalDayData: CaloriesData): Boolean {
            return kcalDayData.isAboveRecommendedLimit
        }

        /**
         * Share of the recommendation still unused, rounded to a whole percent, and negative once
         * intake exceeds the recommendation.
         */
        fun getRecommendedPercent(kcalDayData: CaloriesData): Int {
            return 100 - ((kcalDayData.intakeKcal / kcalDayData.recommendedKcal) * 100).roundToInt()
        }

        /**
         * Like the past check, sets both times to one millisecond into their day, so only the
         * calendar dates decide.
         */
        fun isDateInFuture(dateInQuestion: DateTime): Boolean {
            val now = DateTime.now()
            return dateInQuestion.withMillisOfDay(1).isAfter(now.withMillisOfDay(1))
        }
    }
}
