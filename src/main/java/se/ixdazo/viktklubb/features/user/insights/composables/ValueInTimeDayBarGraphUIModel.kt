/*
 * Bundles what one bar graph of daily values needs: its data points, time span, average,
 * recommended badge values, selected index and x-axis labelling. The selected index defaults to
 * -1, which matches no list position.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan

data class ValueInTimeDayBarGraphUIModel(
    val dataPoints: List<ValueInTimeGraphDataPoint>,
    val timeSpan: BarGraphSelectableTimeSpan,
    val extraText: String? = null,
    val showPlaceholdersBars: Boolean = false,
    val recommendedValuesBadgesValues: List<Float> = listOf(),
    val averageValue: Float,
    val selectedDataPointIndex: Int = -1,
    val xAxisLabelsCount: Int,
    val xAxisFormatter: ValueInTimeDayBarGraphXAXisFormatter,
    val displayedXIndexes: List<Int>? = null,
    val yUnit: String,
) {
    /**
     * Derived on each read, so it becomes true only once at least one badge value is given.
     */
    val showRecommendedLines get() = recommendedValuesBadgesValues.isNotEmpty()
}
