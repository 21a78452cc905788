/*
 * Draws a week of daily calorie intake as seven bars, with a stepped line for each day's
 * recommended intake and pill-shaped badges for the regular and optional fasting recommendations.
 * Three layers are stacked in one bottom-aligned Box: bar columns with value labels, a row of
 * recommended-line segments, and the badges. Every layer turns a value into a height as
 * containerHeight * (value / maxKcal), so all of them share one scale and one baseline. Both lists
 * are indexed 0 to 6, so each needs at least seven entries.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.graphBadgeRecommendedBackground
import se.ixdazo.viktklubb.core.compose.theme.graphBadgeRecommendedContent
import se.ixdazo.viktklubb.core.compose.theme.graphBarDefault
import se.ixdazo.viktklubb.core.compose.theme.graphBarInactive
import se.ixdazo.viktklubb.core.compose.theme.graphLineRecommended
import se.ixdazo.viktklubb.utils.NumberFormatter

@Composable
fun DailyCaloriesDuringWeekBarGraph(
    dailyKcal: List<Float>,
    recommendedDailyKcal: List<Float>,
    regularRecommendedKcal: Float,
    fastingRecommendedKcal: Float,
) {
    val numberFormatter = NumberFormatter()
    // Sizes are reduced by 6 %
    val containerHeight = (114.0 - 114.0 * 0.06).dp
    // After the 6 % cut, the bar container is 107.16 dp tall and each bar is 15.04 dp wide.
    val barWidth = (16.0 - 16.0 * 0.06).dp

    // Scale the graph to the largest of consumed kcal, daily recommended kcal and the regular
    // recommended kcal.
    val maxKcal = listOf(dailyKcal.max(), recommendedDailyKcal.max(), regularRecommendedKcal).max()
    // 2.0 dp reduced by 6 % gives a 1.88 dp recommended line.
    val lineHeight = (2.0 - 0.06 * 2.0).dp

    val recommendedValueMarkerHeight = BarGraphRecommendedValueMarkerHeight
    // When the week's total is exactly zero, every day gets a full-height inactive placeholder
    // instead of a zero-height bar, so an empty week still shows the chart's shape.
    val allBarsAreEmpty = dailyKcal.sum() == 0f

    // The three children overlap, and bottom-center alignment gives them a common bottom edge,
    // which keeps the lines and badges lined up with the bars.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // A row containing each bar as a vertical column
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The seven columns have weight 1 each, so they share the width left over after the
            // fixed-width spacers. Fewer than seven entries in dailyKcal throws
            // IndexOutOfBoundsException, and any extra entries are ignored.
            for (weekday in 0..6) {
                val kcal = dailyKcal[weekday]
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Fixed-height container so every bar shares the same baseline and scale
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(containerHeight),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // The day's kcal label below is still drawn for placeholder bars.
                        if (allBarsAreEmpty) {
                            PlaceholderBar(containerHeight, barWidth)
                        } else {
                            // In the preview, maxKcal is 2000, so the 1000 kcal days get bars
                            // 107.16 * 0.5 = 53.58 dp tall.
                            Bar(barWidth, maxKcal, containerHeight, kcal)
                        }
                    }

                    // X-axis label showing the day's kcal value
                    Box(
                        modifier = Modifier.height(BarGraphXAxisLabelAreaHeight),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        Text(
                            text = numberFormatter.formatNumber(kcal, 0),
                            style = ThemeTextStyle.Text12Medium(),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // Spacer between bars
                if (weekday < 6) {
                    // Only six gaps are added, placed between the seven columns, with none after
                    // the last.
                    SmallSpacingBox()
                }
            }
        }

        // Recommended line per day, drawn over the bars and leaving room for the x-axis labels
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = BarGraphXAxisLabelAreaHeight)
                .height(containerHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The segments have equal weights and no gaps, so each day's segment meets the next
            // day's and together they form a step line. The bottom padding lifts the row's base to
            // the bar baseline, above the label area.
            for (weekday in 0..6) {
                RecommendedLine(
                    containerHeight,
                    lineHeight,
                    maxKcal,
                    recommendedDailyKcal[weekday],
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                )
            }
        }

        // Recommended kcal markers; the fasting marker is only shown when set
        val markerHeight = containerHeight + recommendedValueMarkerHeight / 2 + BarGraphXAxisLabelAreaHeight
        // Its height is the bar area plus the label area plus half a badge. The extra half-badge
        // lets a badge centred at the maximum value stick out above the bars without being clipped
        // by the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(markerHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bottom padding makes this box's bottom coincide with the bar baseline, so badge
            // offsets are measured from the same point as the bar heights.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = BarGraphXAxisLabelAreaHeight),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Main recommended value
                RecommendedKcalMarker(lineHeight, numberFormatter, maxKcal, containerHeight, regularRecommendedKcal)

                // Fasting
                if (fastingRecommendedKcal > 0) {
                    // Zero or negative fasting values produce no badge. Both badges fill the same
                    // box and are placed independently, so they can overlap when the two values
                    // are close.
                    RecommendedKcalMarker(lineHeight, numberFormatter, maxKcal, containerHeight, fastingRecommendedKcal)
                }
            }
        }
    }
}

/**
 * Draws one day's bar with a rounded top. Its height is the day's share of maxKcal applied to the
 * container height, so the tallest value across both lists and the regular recommendation reaches
 * the top of the container.
 */
@Composable
private fun Bar(
    barWidth: Dp,
    maxKcal: Float,
    containerHeight: Dp,
    kcal: Float,
) {
    Box(
        modifier = Modifier
            .height(containerHeight * (kcal / maxKcal))
            .width(barWidth)
            .background(
                color = Colors.graphBarDefault(),
                shape = RoundedCornerShape(topStart = Dimens.cornerRadius4, topEnd = Dimens.cornerRadius4),
            ),
    )
}

/**
 * Fills the whole container in the inactive colour, using the same width and corner shape as a
 * real bar.
 */
@Composable
private fun PlaceholderBar(
    containerHeight: Dp,
    barWidth: Dp,
) {
    Box(
        modifier = Modifier
            .height(containerHeight)
            .width(barWidth)
            .background(
                color = Colors.graphBarInactive(),
                shape = RoundedCornerShape(topStart = Dimens.cornerRadius4, topEnd = Dimens.cornerRadius4),
            ),
    )
}

/**
 * Draws one day's segment of the recommended line inside its weighted slot.
 */
@Composable
private fun RecommendedLine(
    containerHeight: Dp,
    lineHeight: Dp,
    maxKcal: Float,
    recommendedKcal: Float,
    modifier: Modifier,
) {
    // The spacer pushes the line down by the unfilled part of the container. For 1400 of 2000
    // kcal, the spacer is 107.16 - 75.01 = 32.15 dp, so the line's top sits 70 % of the way up.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Push the line down to the height of the day's recommended value
        Spacer(
            modifier = Modifier
                .height(containerHeight - containerHeight * (recommendedKcal / maxKcal))
                .fillMaxWidth(),
        )
        // The line's centre ends up lineHeight / 2 below the value's height, and the badges aim
        // for that same point.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(lineHeight)
                .background(
                    color = Colors.graphLineRecommended(),
                ),
        )
    }
}

/**
 * Places a value badge at the right edge so that its vertical centre matches the centre of a
 * recommended line at the same value.
 */
@Composable
private fun RecommendedKcalMarker(
    lineHeight: Dp,
    numberFormatter: NumberFormatter,
    maxKcal: Float,
    containerHeight: Dp,
    recommendedKcal: Float,
) {
    // With bottom arrangement, the spacer below the badge sets how far the badge sits above the
    // baseline.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End,
    ) {
        val pillHeight = BarGraphRecommendedValueMarkerHeight
        // The badge's centre is at topMargin + pillHeight / 2, which equals containerHeight *
        // ratio - lineHeight / 2, the same height as the centre of the recommended line. For 1420
        // of 2000 kcal, that is 76.08 - 0.94 = 75.14 dp above the baseline.
        val topMargin = containerHeight * (recommendedKcal / maxKcal) - pillHeight / 2f - lineHeight / 2f
        // The text's horizontal padding is drawn inside the coloured background, so the badge is
        // slightly wider than its number.
        Text(
            text = numberFormatter.formatNumber(recommendedKcal, 0),
            style = ThemeTextStyle.Text12Medium(),
            color = Colors.graphBadgeRecommendedContent(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .height(pillHeight)
                .background(
                    color = Colors.graphBadgeRecommendedBackground(),
                    shape = RoundedCornerShape(Dimens.cornerRadius4),
                )
                .padding(start = Spacing.tiny, end = Spacing.tiny),
        )

        // Bottom spacer to support varying recommended values
        Spacer(
            modifier = Modifier
                .height(topMargin)
                .fillMaxWidth(),
        )
    }
}

/**
 * Preview data where the largest consumed value, 2000, sets the scale, and one zero day shows a
 * bar with no height next to its 0 label.
 */
@Preview
@Composable
private fun DailyCaloriesDuringWeekBarGraphPreview() {
    ShipTheme {
        DailyCaloriesDuringWeekBarGraph(
            dailyKcal = listOf(1000f, 1500f, 1000f, 0f, 1200f, 2000f, 1800f),
            recommendedDailyKcal = listOf(1400f, 1500f, 1450f, 1450f, 1350f, 1400f, 1200f),
            regularRecommendedKcal = 1420f,
            fastingRecommendedKcal = 1200f,
        )
    }
}
