/*
 * Builds a this-week versus last-four-weeks comparison of average burned kcal per day from one set
 * of calorie trends, formatting each average as a whole number with labels read from resources.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

internal suspend fun LoggedActivityInsightsRepository.get4WeeksComparisonUIModel(
    last4WeeksTrends: CalorieTrends,
): LeftRightComparisonUIModel {

    val formatter = NumberFormatter()
    val daysInCurrentWeek = (0..6).map { Date.now().getWeekStart().plusDays(it) }
    // Days with zero or negative burned kcal are dropped before averaging, so blank days do not
    // pull the average down; with no positive entries the result is 0f, and entries of 0, 300 and
    // 500 average to 400.
    val averageKcalLast4Weeks = (last4WeeksTrends.kcalburned
        .asSequence()
        .filter {
            it.value > 0
        }
        ).asSequence()
        .map { it.value }
        .toList()
        .takeIf { it.isNotEmpty() }
        ?.average()
        ?.toFloat() ?: 0f

    val averageKcalThisWeek = (last4WeeksTrends.kcalburned
        .asSequence()
        .filter {
            // Comparing against the end of the day before the week start keeps every entry from
            // the week's first day onward.
            it.date.isAfter(daysInCurrentWeek.first().minusDays(1).withTimeAtEndOfDay())
        }
        ).asSequence()
        .filter {
            it.value > 0
        }.asSequence()
        .map { it.value }
        .toList()
        .takeIf { it.isNotEmpty() }
        ?.average()
        ?.toFloat() ?: 0f

    return LeftRightComparisonUIModel(
        leftTitle = res.getString(R.string.label_this_week),
        leftBigText = formatter.formatNumber(averageKcalThisWeek, 0),
        leftSmallText = res.getString(R.string.label_kcal_per_day),
        rightTitle = res.getString(R.string.label_week_vs_month_logging_statistics_last_4_weeks),
        rightBigText = formatter.formatNumber(averageKcalLast4Weeks, 0),
        rightSmallText = res.getString(R.string.label_kcal_per_day)
    )
}
