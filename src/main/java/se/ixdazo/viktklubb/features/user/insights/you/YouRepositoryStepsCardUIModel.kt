/*
 * Builds the steps card from movement data fetched through googleFitRepository. One call covers
 * startDate's week and the four weeks before it. The days are then split into startDate's week and
 * every earlier day. Each group is averaged for steps and distance per day, and the two averages
 * are formatted as left and right comparisons. The distance row is dropped only when the data
 * reports a connection and both distance averages are zero.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.averageIntSkip0
import se.ixdazo.viktklubb.features.user.insights.composables.LeftRightComparisonUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

internal suspend fun YouRepository.loadStepsCardUIModel(startDate: Date): StepsCardUIModel {

    val nF = NumberFormatter()

    // The window starts four whole weeks before the week start and ends at the end of startDate's
    // week, so it covers five weeks.
    val fromDate = startDate.getWeekStart().minusWeeks(4)
    val toDate = startDate.getWeekEnd()

    val weekData = googleFitRepository.getUserMovementForInterval(fromDate, toDate)
    // Connection state is read from the first returned entry only; an empty result counts as not
    // connected.
    val connected = weekData.entries.firstOrNull()?.value?.googleFitConnected ?: false

    // Filtering is by date key, so days later in the week than startDate are included too.
    val thisWeekData = weekData.filterKeys { it.isWithinWeek(startDate) }.values
    // Every fetched day before startDate's week goes into the comparison average.
    val last4WeeksData = weekData.filterKeys { it.isBefore(startDate.getWeekStart()) }.values

    val thisWeekSteps = thisWeekData.map { it.steps }.averageIntSkip0()
    val thisWeekDistanceMeters = thisWeekData.map { it.distanceInMeters }.averageIntSkip0()
    val last4WeeksSteps = last4WeeksData.map { it.steps }.averageIntSkip0()
    val last4WeeksMeters = last4WeeksData.map { it.distanceInMeters }.averageIntSkip0()

    // The averages are Floats, so the division keeps the remainder: 5800 m gives 5.8 km.
    val thisWeekDistanceKm = (thisWeekDistanceMeters / 1000) / 1f
    val last4WeeksKm = (last4WeeksMeters / 1000) / 1f

    // If the data is not connected, the row is still built and shows zeros; it is hidden only for
    // a connected user with no distance in either period.
    val shouldSkipDistance = connected && thisWeekDistanceKm == 0f && last4WeeksKm == 0f
    val distance = if (shouldSkipDistance) null else LeftRightComparisonUIModel(
        leftTitle = res.getString(R.string.label_week_average),
        leftBigText = nF.formatNumber(thisWeekDistanceKm, 1),
        leftSmallText = res.getString(R.string.label_km_per_day),
        rightTitle = res.getString(R.string.label_week_vs_month_logging_statistics_last_4_weeks),
        rightBigText = nF.formatNumber(last4WeeksKm, 1),
        rightSmallText = res.getString(R.string.label_km_per_day)
    )

    // The steps row is always present and formatted with no decimals, while distance uses one.
    return StepsCardUIModel(
        stepsWeeklyComparison = LeftRightComparisonUIModel(
            leftTitle = res.getString(R.string.label_week_average),
            leftBigText = nF.formatNumber(thisWeekSteps, 0),
            leftSmallText = res.getString(R.string.label_steps_per_day),
            rightTitle = res.getString(R.string.label_week_vs_month_logging_statistics_last_4_weeks),
            rightBigText = nF.formatNumber(last4WeeksSteps, 0),
            rightSmallText = res.getString(R.string.label_steps_per_day)
        ), distanceWeeklyComparison = distance
    )
}
