/*
 * Draws a daily bar graph whose layers are stacked in one bottom-centred Box: a header, dashed
 * grid lines, bars with recommended lines, y-axis labels, recommended-value badges and x-axis
 * labels. The header shows the average when no bar is selected, or a bubble for the selected bar.
 * Every vertical position comes from barHeightDp, which scales a value against
 * absoluteHighestValue onto ValueInTimeMaxBarHeight, so bars, lines and badges share one scale.
 * The grid column and the y-label column both spread four entries with weighted spacers, keeping
 * labels level with their lines. Mock model builders feed the previews at the end.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlin.math.roundToInt
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.DashedLine
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.graphBarInactive
import se.ixdazo.viktklubb.core.compose.theme.graphLineRecommended
import se.ixdazo.viktklubb.core.compose.theme.graphLineYDefault
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

/**
 * Preconditions: dataPoints must be non-empty, because maxBy throws on an empty list.
 * selectedDataPointIndex must be below dataPoints.size when it is not negative. When
 * displayedXIndexes is null, xAxisLabelsCount must be above one for the x-axis step to be finite.
 */
@Composable
fun ValueInTimeDayBarGraph(
    model: ValueInTimeDayBarGraphUIModel,
    type: ValueInTimeDayBarGraphType,
    onBarClicked: ((Int) -> Unit) = {},
    onBubbleClicked: () -> Unit = {},
) {
    val numberFormatter = NumberFormatter()
    // Bar width depends only on how many points there are, so every bar in one graph has the same
    // width.
    val barWidth = getBarWidth(model.dataPoints.size)
    // The scale top is the larger of the highest value and the highest recommended value. For
    // example, a peak of 2300 with a recommendation of 1800 gives 2300. All-zero values with a
    // recommendation of 1800 give 1800, so recommended lines can still be placed.
    val highestDataPoint = model.dataPoints.maxBy { it.value }.value
    val highestRecommendedValue = model.dataPoints.maxBy { it.recommendedValue }.recommendedValue
    val absoluteHighestValue = listOf(highestDataPoint, highestRecommendedValue).max()
    // A sum of zero means every value is zero (for non-negative data), which switches the bars to
    // placeholders below.
    val hasAnyValues = model.dataPoints.fold(0f) { sum, dataPoint -> sum + dataPoint.value } != 0f
    // Labels run from top to bottom, matching the grid column's order; a top of 1800 gives 1800,
    // 1200, 600 and 0.
    val yAxisLabels =
        listOf(
            absoluteHighestValue,
            absoluteHighestValue * 2 / 3f,
            1 * absoluteHighestValue / 3f,
            0f
        )
    // A negative index means nothing is selected, and the header then shows the average instead of
    // a bubble.
    val relevantDataPoint = if (model.selectedDataPointIndex >= 0) {
        model.dataPoints[model.selectedDataPointIndex]
    } else {
        null
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(ValueInTimeBarGraphEntireWidgetHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        if (relevantDataPoint == null) {
            // The average is always formatted with zero decimals, whatever the graph type.
            AverageValueBox(
                valueText = numberFormatter.formatNumber(model.averageValue, 0),
                unitText = averageValueExtraText(type),
                extraText = model.extraText
            )
        } else {
            // indexOf returns the first point equal to the selected one. That is the selected
            // index unless an earlier point compares equal to it. Distance values get one decimal,
            // all other types none.
            DataPointBarBubbleBox(
                dataPoint = relevantDataPoint,
                model.dataPoints.size,
                model.dataPoints.indexOf(relevantDataPoint),
                barWidth = barWidth,
                yUnit = model.yUnit,
                formattedValueText = numberFormatter.formatNumber(
                    relevantDataPoint.value,
                    if (type == ValueInTimeDayBarGraphType.DISTANCE) 1 else 0
                ),
                onClicked = { onBubbleClicked() }
            )
        }

        // Grid lines
        Column(
            modifier = Modifier
                .padding(
                    top = ValueInTimeGraphExtraTopSpace,
                    end = BarGraphYAxisLabelAreaWidth,
                    bottom = BarGraphXAxisLabelAreaHeight
                )
                .fillMaxWidth()
                .height(ValueInTimeMaxBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One dashed line is drawn per y label, so there are four lines with three equal
            // weighted gaps, spanning ValueInTimeMaxBarHeight.
            yAxisLabels.forEachIndexed { index, _ ->
                DashedLine(
                    (1 - 0.06 * 1).toFloat().dp,
                    (1 - 0.06 * 1).toFloat().dp,
                    (2 - 0.06 * 2).toFloat().dp,
                    Colors.graphLineYDefault(),
                    Modifier.fillMaxWidth()
                )
                // No spacer follows the last line, so it sits on the bottom edge, level with the
                // zero label.
                if (index < yAxisLabels.size - 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // Bars
        Box(
            modifier = Modifier
                .padding(end = BarGraphYAxisLabelAreaWidth, bottom = BarGraphXAxisLabelAreaHeight)
                .height(ValueInTimeBarGraphAreaHeight + ValueInTimeBubbleAndGraphDistance)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomStart,
        ) {

            // Each point gets an equal-weight slot, so bars are spaced evenly across the width
            // minus the y-label area.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                model.dataPoints.forEachIndexed { index, dataPoint ->

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Only the selected slot draws the line that links its bar to the bubble
                        // above.
                        if (relevantDataPoint != null && relevantDataPoint == dataPoint) {
                            BarBubbleConnectorLine()
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(ValueInTimeMaxBarHeight),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // With no non-zero values, bars are skipped and full-height
                            // placeholders are drawn only if the model asks for them.
                            if (hasAnyValues) {
                                // Actual bar
                                Bar(
                                    width = barWidth,
                                    height = barHeightDp(absoluteHighestValue, dataPoint.value),
                                    onClicked = {
                                        onBarClicked(index)
                                    })
                            } else {
                                if (model.showPlaceholdersBars)
                                    PlaceholderBar(width = barWidth)
                            }

                            // Every type except MINUTES gets a short recommended segment per bar,
                            // at that point's own recommended value.
                            if (model.showRecommendedLines && type != ValueInTimeDayBarGraphType.MINUTES) {
                                RecommendedLine(
                                    type,
                                    absoluteHighestValue,
                                    dataPoint.recommendedValue
                                )
                            }
                        }
                    }
                }
            }

            // MINUTES draws a single dashed line across all bars, at the height of the first
            // point's recommended value.
            if (model.showRecommendedLines && type == ValueInTimeDayBarGraphType.MINUTES) {
                RecommendedLine(
                    type,
                    absoluteHighestValue,
                    model.dataPoints[0].recommendedValue
                )
            }
        }

        // Y-axis labels
        Column(
            modifier = Modifier
                .padding(
                    bottom =
                    BarGraphXAxisLabelAreaHeight -
                        BarGraphYAxisLabelHeight / 2f
                )
                .fillMaxWidth()
                .height(ValueInTimeMaxBarHeight + BarGraphYAxisLabelHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // This column is one label taller than the bar area and lifted by half a label less
            // than the x-axis area. Each label is therefore vertically centred on its grid line.
            yAxisLabels.forEachIndexed { index, yAxisLabel ->
                Text(
                    text = numberFormatter.formatNumber(
                        yAxisLabel,
                        if (type == ValueInTimeDayBarGraphType.DISTANCE) 1 else 0
                    ),
                    modifier = Modifier
                        .height(BarGraphYAxisLabelHeight)
                        .width(BarGraphYAxisLabelAreaWidth),
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyle.Text12Medium()
                )
                if (index < yAxisLabels.size - 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // Each badge value gets a marker at its scaled height on the right side. Badges are
        // independent of the per-bar recommended values.
        model.recommendedValuesBadgesValues.forEach {
            RecommendedValueBadge(
                absoluteHighestValue = absoluteHighestValue,
                numberFormatter = numberFormatter,
                it
            )
        }

        // X-axis labels
        Row(
            modifier = Modifier
                .padding(end = BarGraphYAxisLabelAreaWidth)
                .height(BarGraphXAxisLabelAreaHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {

            // Step between labelled points when no explicit indexes are given. With 30 points and
            // 5 labels it is 29/4 = 7.25, and labels land on indexes 0, 7, 14, 21 and 29.
            val xAxisStep = (model.dataPoints.size - 1) / (model.xAxisLabelsCount - 1).toFloat()

            (
                model.displayedXIndexes
                    ?: (0 until model.xAxisLabelsCount)
                )
                .forEach { index ->

                    val targetDataPoint = if (model.displayedXIndexes != null) {
                        // Explicit indexes are used directly as data point indexes, so each must
                        // be within range.
                        model.dataPoints[index]
                    } else {
                        // The first and last labels are pinned to the ends. Middle labels use
                        // index times the rounded step; with 30 points and 3 labels the step is
                        // 14.5, which rounds to 15.
                        when (index) {
                            0 -> model.dataPoints[0]
                            (model.xAxisLabelsCount - 1) -> model.dataPoints.last()
                            else -> model.dataPoints[index * xAxisStep.roundToInt()]
                        }
                    }
                    // Labels share the row equally, whichever points they name, so their spacing
                    // does not follow the bars' spacing.
                    AxisLabel(
                        model.xAxisFormatter.formatDay(targetDataPoint.day),
                        Modifier.weight(1f)
                    )
                }
        }
    }
}

/**
 * The height is a fraction of ValueInTimeMaxBarHeight. For example, 600 against a top of 1800
 * gives one third of the maximum height. absoluteHighestValue must be non-zero for the result to
 * be finite.
 */
private fun barHeightDp(absoluteHighestValue: Float, value: Float): Dp {
    // The value becomes a fraction of the scale top; for example, 600 against 1800 is one third of
    // the maximum bar height.
    val normalizedValue = value / absoluteHighestValue
    return normalizedValue * ValueInTimeMaxBarHeight
}

/**
 * Picks the per-day unit text shown beside the average, one string resource per graph type.
 */
@Composable
private fun averageValueExtraText(type: ValueInTimeDayBarGraphType) =
    when (type) {
        ValueInTimeDayBarGraphType.KCAL -> stringResource(id = R.string.label_kcal_per_day)
        ValueInTimeDayBarGraphType.MINUTES ->
            stringResource(
                id = R.string
                    .label_minutes_per_day
            )
        ValueInTimeDayBarGraphType.STEPS -> stringResource(id = R.string.label_steps_per_day)
        ValueInTimeDayBarGraphType.DISTANCE -> stringResource(id = R.string.label_km_per_day)
    }

/**
 * A full-height bar in the inactive colour with rounded top corners. It is shown only when every
 * value is zero.
 */
@Composable
private fun PlaceholderBar(width: Dp) {
    Box(
        modifier = Modifier
            .height(ValueInTimeMaxBarHeight)
            .width(width)
            .background(
                color = Colors.graphBarInactive(),
                shape = RoundedCornerShape(topStart = Dimens.cornerRadius4, topEnd = Dimens.cornerRadius4)
            )
    )
}

/**
 * Three width tiers: exactly 7 points, 20 or more points, and every other count.
 */
private fun getBarWidth(dataPointsCount: Int) = when {
    dataPointsCount == 7 -> (16 - 0.06 * 16).toFloat().dp
    dataPointsCount >= 20 -> (5 - 0.06 * 5).toFloat().dp
    else -> (14 - 0.06 * 14).toFloat().dp
}

/**
 * Draws nothing for a value of zero or below. The bottom padding is the scaled height minus the
 * line thickness, so the line's top edge meets the value's height.
 */
@Composable
private fun RecommendedLine(
    type: ValueInTimeDayBarGraphType,
    absoluteHighestValue: Float,
    value: Float
) {
    if (value > 0f) {
        when (type) {
            // MINUTES uses a dashed line; every other type uses a solid bar of the same thickness
            // in the same colour.
            ValueInTimeDayBarGraphType.MINUTES -> {
                DashedLine(
                    (4 - 0.06 * 4).toFloat().dp,
                    BarGraphRecommendedLineHeight,
                    (4 - 0.06 * 4).toFloat().dp,
                    Colors.graphLineRecommended(),
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = barHeightDp(absoluteHighestValue, value) -
                                BarGraphRecommendedLineHeight
                        )
                )
            }
            else -> {
                // The outer Box carries the height offset, and the inner Box draws the line itself
                // at BarGraphRecommendedLineHeight.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = barHeightDp(absoluteHighestValue, value) -
                                BarGraphRecommendedLineHeight
                        ),
                    contentAlignment = Alignment.BottomEnd,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(BarGraphRecommendedLineHeight)
                            .background(Colors.graphLineRecommended())
                    )
                }
            }
        }
    }
}

/**
 * The first padding lifts the badge area above the x-axis labels. The second raises the marker to
 * the scaled height, less half the marker height and the line thickness, to align it with the
 * recommended line.
 */
@Composable
private fun RecommendedValueBadge(
    absoluteHighestValue: Float,
    numberFormatter: NumberFormatter,
    recommendedValue: Float
) {
    Box(
        modifier = Modifier
            .padding(bottom = BarGraphXAxisLabelAreaHeight)
            .fillMaxWidth()
            .height(ValueInTimeBarGraphAreaHeight)
            .padding(
                bottom =
                barHeightDp(absoluteHighestValue, recommendedValue)
                    - BarGraphRecommendedValueMarkerHeight / 2
                    - BarGraphRecommendedLineHeight
            ),
        contentAlignment = Alignment.BottomEnd,
    ) {
        YAxisMarker(
            numberFormatter.formatNumber(recommendedValue, 0)
        )
    }
}

/**
 * Builds 30 daily points from the start of the current month, with random values from 0 to 2355
 * and a recommendation of 1800. Output differs on every call, so each preview render varies.
 */
fun makeMonthCaloriesPerDayBarGraphUIModelMock(): ValueInTimeDayBarGraphUIModel {
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = (0..29).map {
            ValueInTimeGraphDataPoint(
                value = Random.nextInt(0, 2356).toFloat(),
                day = Date.now().getMonthStart().plusDays(it),
                type = ValueInTimeBarType.DAILY,
                recommendedValue = 1800f
            )
        },
        timeSpan = BarGraphSelectableTimeSpan.MONTH,
        extraText = "Calorie: level 1300 kcal",
        recommendedValuesBadgesValues = listOf(1300f),
        averageValue = 1456f,
        selectedDataPointIndex = 2,
        xAxisLabelsCount = 5,
        xAxisFormatter =
        object : ValueInTimeDayBarGraphXAXisFormatter {
            // Formats x-axis days as day-of-month followed by a short month.
            override fun formatDay(day: Date): String {
                return day.format("d MMM")
            }
        },
        yUnit = "kcal"
    )
}

/**
 * Same shape as the calorie mock, but values run from 0 to 99 with a recommendation of 30, and
 * there are three x labels (indexes 0, 15 and 29).
 */
fun makeMonthMinutesPerDayBarGraphUIModelMock(): ValueInTimeDayBarGraphUIModel {
    return ValueInTimeDayBarGraphUIModel(
        dataPoints = (0..29).map {
            ValueInTimeGraphDataPoint(
                value = Random.nextInt(0, 100).toFloat(),
                day = Date.now().getMonthStart().plusDays(it),
                type = ValueInTimeBarType.DAILY,
                recommendedValue = 30f
            )
        },
        timeSpan = BarGraphSelectableTimeSpan.MONTH,
        extraText = "Calorie: level 1300 kcal",
        recommendedValuesBadgesValues = listOf(30f),
        averageValue = 40f,
        selectedDataPointIndex = 2,
        xAxisLabelsCount = 3,
        xAxisFormatter =
        object : ValueInTimeDayBarGraphXAXisFormatter {
            override fun formatDay(day: Date): String {
                return day.format("d MMM")
            }
        },
        yUnit = "minutes"
    )
}

@Preview
@Composable
private fun MultipleDaysPreview() {
    ShipTheme {
        ValueInTimeDayBarGraph(
            makeMonthCaloriesPerDayBarGraphUIModelMock(),
            ValueInTimeDayBarGraphType.KCAL,
        )
    }
}

@Preview
@Composable
private fun FastingDayPreview() {
    ShipTheme {
        // An index of -1 takes the no-selection branch, so the header shows the average box.
        ValueInTimeDayBarGraph(
            makeMonthCaloriesPerDayBarGraphUIModelMock().copy(selectedDataPointIndex = -1),
            ValueInTimeDayBarGraphType.KCAL,
        )
    }
}

@Preview
@Composable
private fun EmptyDailyCaloriesDuringMonthBarGraphPreview() {
    ShipTheme {
        val mock = makeMonthCaloriesPerDayBarGraphUIModelMock()
        // Zeroing every value while keeping the recommendations exercises the hasAnyValues false
        // branch. The scale top then comes from the recommendations alone.
        ValueInTimeDayBarGraph(
            mock.copy(
                dataPoints = mock.dataPoints.map {
                    ValueInTimeGraphDataPoint(0f, it.day, ValueInTimeBarType.DAILY, it.recommendedValue)
                }
            ),
            ValueInTimeDayBarGraphType.KCAL,
        )
    }
}

@Preview
@Composable
private fun SmallDataSetMonthBarGraphPreview() {
    val startingDate = Date.now().getWeekStart()
    ShipTheme {
        // Seven points select the 7-point width tier. With five x labels the step is 1.5, which
        // rounds to 2, so labels fall on indexes 0, 2, 4, 6 and the last point.
        ValueInTimeDayBarGraph(
            makeMonthCaloriesPerDayBarGraphUIModelMock().copy(
                dataPoints = listOf(
                    ValueInTimeGraphDataPoint(
                        750f,
                        startingDate,
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        1430f,
                        startingDate.plusDays(1),
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        1300f,
                        startingDate.plusDays(2),
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        1100f,
                        startingDate.plusDays(3),
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        0f,
                        startingDate.plusDays(4),
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        300f,
                        startingDate.plusDays(5),
                        ValueInTimeBarType.DAILY
                    ),
                    ValueInTimeGraphDataPoint(
                        1650f,
                        startingDate.plusDays(6),
                        ValueInTimeBarType.DAILY
                    )
                ),
                selectedDataPointIndex = 3
            ),
            ValueInTimeDayBarGraphType.KCAL,
        )
    }
}

@Preview
@Composable
private fun MinutesPreview() {
    ShipTheme {
        // The MINUTES type draws one dashed recommended line across the whole graph instead of
        // per-bar segments.
        ValueInTimeDayBarGraph(
            makeMonthMinutesPerDayBarGraphUIModelMock(),
            ValueInTimeDayBarGraphType.MINUTES,
        )
    }
}

@Preview
@Composable
private fun EmptyMinutesPreview() {
    ShipTheme {
        val mock = makeMonthMinutesPerDayBarGraphUIModelMock()
        // Empty minutes data: the placeholder branch combined with the single dashed line at the
        // first point's recommendation.
        ValueInTimeDayBarGraph(
            mock.copy(
                dataPoints = mock.dataPoints.map {
                    ValueInTimeGraphDataPoint(0f, it.day, ValueInTimeBarType.DAILY, it.recommendedValue)
                }
            ),
            ValueInTimeDayBarGraphType.MINUTES,
        )
    }
}
