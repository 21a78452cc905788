/*
 * Compares how many burned-kcal entries fall in fromDate's week with the average count per week
 * over entries dated before that week, for a left-right comparison card.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

internal suspend fun LoggedActivityInsightsRepository.get4WeeksMinutesAndDaysComparisonUIModel(
    last5WeeksTrends: CalorieTrends,
    fromDate: Date,
): LeftRightComparisonUIModel {

    val formatter = NumberFormatter()

    // Every entry in the week counts, whatever its value, so the figure is a count of entries
    // rather than of distinct dates.
    val currentWeeksTrendsLoggedActivity = last5WeeksTrends.kcalburned
            .count {
            it.date.isWithinWeek(fromDate)
    }

    // Entries dated before fromDate's week divided by four gives days per week. For example, 10
    // entries gives 2.5, which roundToInt turns into 3.
    val averageFormer4WeeksTrendsLoggedActivity =
        last5WeeksTrends.kcalburned
            .count { it.date.isBefore(fromDate.getWeekStart()) } / 4.0f

    return LeftRightComparisonUIModel(
        leftTitle =
                res.getString(
                    R.string.label_this_week,
                ),
        leftBigText =
                    formatter.formatNumber(currentWeeksTrendsLoggedActivity, 0),

        leftSmallText = res.getQuantityAwareString(R.plurals.days_numberless, currentWeeksTrendsLoggedActivity),
        rightTitle = res.getString(R.string.label_average_4_weeks),
        rightBigText = formatter.formatNumber(
            averageFormer4WeeksTrendsLoggedActivity.roundToInt(),
            0,
        ),
        rightSmallText = res.getString(R.string.label_week_vs_month_logging_statistics_days_per_week),
    )
}
