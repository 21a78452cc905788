/*
 * Draws the pieces of a nutrient bar graph: solid and placeholder bars, dashed grid and
 * recommended-range lines, Y axis captions, and a bubble that shows one bar's value and date. Bars
 * use the shared BarWidth, and the bubble's horizontal position is worked out from the same width,
 * the screen width and the bar count. RecommendedRange, ReommendedYAxisValues and YAxis all give
 * their content the same bottom padding and reserve room for the Y axis label area. A caller can
 * therefore stack the band, its captions and the grid captions so that they line up. YAxis leaves
 * out grid captions that fall near the recommended minimum or maximum.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.math.abs
import se.ixdazo.viktklubb.core.compose.components.DashedLine
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.graphBarInactive
import se.ixdazo.viktklubb.core.compose.theme.graphMarkerBackground
import se.ixdazo.viktklubb.core.compose.theme.graphMarkerContent
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.user.insights.composables.Title35WithExtraText
import se.ixdazo.viktklubb.features.user.insights.composables.BarBubbleHeight
import se.ixdazo.viktklubb.features.user.insights.composables.BarGraphXAxisLabelAreaHeight
import se.ixdazo.viktklubb.features.user.insights.composables.BarGraphYAxisLabelAreaWidth
import se.ixdazo.viktklubb.features.user.insights.composables.BarGraphYAxisLabelHeight
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeMaxBarHeight
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.NumberFormatter

/**
 * The number of steps on the Y axis.
 */
const val Y_STEPS = 4
/**
 * 16dp scaled by 0.94 gives 15.04dp. BarBubbleBox also uses this width to work out bar spacing, so
 * changing it moves both the bars and the bubble.
 */
val BarWidth = 16.dp * (1.00f - 0.06f)
/**
 * PlaceholderBar fills this full height.
 */
val MaxBarHeight = ValueInTimeMaxBarHeight

/**
 * A dashed line that is drawn horizontally across the full width of the composable.
 */
@Composable
fun GridLine(color: Color) {
    // The dashes are 0.94dp with 2.82dp gaps, thinner than the 1.88dp dashes of RecommendedLine.
    DashedLine(
        dashHeight = 1.dp * (1.00f - 0.06f),
        dashWidth = 1.dp * (1.00f - 0.06f),
        gap = 3.dp * (1.00f - 0.06f),
        color = color,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * A box keeping the bar bubble displayed properly over the bars in the graph.
 */
@Composable
fun BarBubbleBox(
    value: Float,
    day: Date,
    dataPointsCount: Int,
    dataPointIndex: Int,
    yUnit: String,
    onClicked: () -> Unit,
) {
    // This is the middle point. With 7 points it is bar 3, the centre bar; with 6 points it is
    // also 3, the first bar right of the centre.
    val index = dataPointsCount / 2
    val offsetFromMiddle = abs(index - dataPointIndex).toFloat()

    // This is the horizontal room left for the bars after removing the Y axis label area and large
    // spacing on both sides.
    val width =
        (LocalConfiguration.current.screenWidthDp.dp -
                BarGraphYAxisLabelAreaWidth -
                Spacing.large * 2)
    // Each bar gets a third of its share of the free width as spacing. For example, 300dp and 7
    // bars give (300 - 105.28) / 21 ≈ 9.27dp, so itemWidth is about 24.31dp and bar 2 starts about
    // 48.6dp in.
    val barSpacing = (width - BarWidth * dataPointsCount) / (3f * dataPointsCount)
    val itemWidth = BarWidth + barSpacing
    val startGap = itemWidth * dataPointIndex
    // Right of the middle, this gives itemWidth * (dataPointsCount - 1 - dataPointIndex), mirroring
    // startGap. With 7 points (index 3), point 6 gets 0 and point 4 gets two items.
    val endGap = itemWidth * (dataPointsCount - 1 - dataPointIndex)
    // Bars left of the middle, and the middle bar itself, count as left, so the bubble grows
    // toward the centre rather than past the screen edge.
    val left = (dataPointIndex - index) <= 0
    val interactionSource = remember { MutableInteractionSource() }

    // The whole box takes taps without a ripple. The end padding equals the Y axis label area, so
    // the right guideline is measured from where the last bar ends.
    ConstraintLayout(
        modifier =
            Modifier.fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClicked() },
                )
                .padding(end = BarGraphYAxisLabelAreaWidth)
    ) {
        val leftGuideline = createGuidelineFromStart(startGap)
        val rightGuideline = createGuidelineFromEnd(endGap)
        val bubble = createRef()

        BarBubble(
            value = value,
            day = day,
            yUnit = yUnit,
            modifier =
                Modifier.constrainAs(bubble) {
                    // A left bubble's start meets its bar's left edge and the bubble extends
                    // right. Otherwise the bubble's end meets the bar's right edge and it extends
                    // left.
                    if (left) start.linkTo(leftGuideline) else end.linkTo(rightGuideline)
                },
        )
    }
}

@Composable
private fun BarBubble(value: Float, day: Date, yUnit: String, modifier: Modifier) {
    val dayString = day.format("d MMM yyyy")

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .background(Colors.graphMarkerBackground(), RoundedCornerShape(Dimens.cornerRadius8))
                .height(height = BarBubbleHeight)
                .padding(start = Spacing.large, end = Spacing.large),
    ) {
        Title35WithExtraText(largeText = NumberFormatter().formatNumber(value, 0), smallText = yUnit)
        Text(
            text = dayString,
            color = Colors.graphMarkerContent(),
            style = ThemeTextStyle.Text14Regular(),
        )
    }
}

/**
 * A bar filled with solid color that matches the graph bar design.
 */
@Composable
fun Bar(height: Dp, color: Color, onClicked: () -> Unit) {
    // animateContentSize comes before height so that height changes animate. clip precedes
    // background and clickable, so the colour and the touch ripple both get the rounded top
    // corners.
    Spacer(
        modifier =
            Modifier.animateContentSize()
                .height(height)
                .width(BarWidth)
                .clip(
                    RoundedCornerShape(
                        topStart = Dimens.cornerRadius4,
                        topEnd = Dimens.cornerRadius4,
                    )
                )
                .background(color)
                .clickable { onClicked() }
    )
}

@Composable
fun PlaceholderBar() {
    // This is drawn at full height in the inactive colour and has no click handler. The rounded
    // shape is passed to background, so no clip is needed.
    Spacer(
        modifier =
            Modifier.height(MaxBarHeight)
                .width(BarWidth)
                .background(
                    Colors.graphBarInactive(),
                    RoundedCornerShape(
                        topStart = Dimens.cornerRadius4,
                        topEnd = Dimens.cornerRadius4,
                    ),
                )
    )
}

/**
 * A dashed line that represents the boundaries of recommended (or target) nutrient
 * value range.
 */
@Composable
private fun RecommendedLine(color: Color) {
    DashedLine(
        dashHeight = 2.dp * (1.00f - 0.06f),
        dashWidth = 2.dp * (1.00f - 0.06f),
        gap = 3.dp * (1.00f - 0.06f),
        color = color,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * A view that visualizes the recommended (or target) nutrient value range.
 */
@Composable
fun RecommendedRange(
    gridMaxHeightDp: Dp,
    lineColor: Color,
    backgroundColor: Color,
    rangeBottomPaddingDp: Dp,
    rangeHeightDp: Dp,
) {
    // Padding is applied before height, so the band's content is gridMaxHeightDp tall and the
    // bottom padding matches the X axis label area under the grid.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier.padding(
                    end = BarGraphYAxisLabelAreaWidth,
                    bottom = BarGraphXAxisLabelAreaHeight,
                )
                .height(gridMaxHeightDp),
    ) {
        // The weight spacer takes all leftover height and pushes the band to the bottom. Its
        // position is then set only by rangeBottomPaddingDp and rangeHeightDp.
        Spacer(modifier = Modifier.weight(1f))
        RecommendedLine(lineColor)

        Spacer(
            modifier =
                Modifier.fillMaxWidth().height(rangeHeightDp).background(color = backgroundColor)
        )
        RecommendedLine(lineColor)
        // This sets the gap between the range's lower line and the bottom of the grid.
        Spacer(modifier = Modifier.fillMaxWidth().height(rangeBottomPaddingDp))
    }
}

@Composable
fun YAxisRecommendedValueLabel(value: Float, color: Color) {
    Text(
        text = NumberFormatter().formatNumber(value, 0),
        modifier = Modifier.height(BarGraphYAxisLabelHeight).width(BarGraphYAxisLabelAreaWidth),
        color = color,
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text12SemiBold(),
    )
}

@Composable
fun YAxisValueLabel(value: Float, heightDp: Dp) {
    Text(
        text = NumberFormatter().formatNumber(value, 0),
        modifier = Modifier.height(heightDp).width(BarGraphYAxisLabelAreaWidth),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text12Medium(),
    )
}

@Composable
fun ReommendedYAxisValues(
    recommendedRange: RecommendedRange,
    color: Color,
    rangeBottomPaddingDp: Dp,
    rangeHeightDp: Dp,
) {
    // The bottom padding is half a label shorter than the X axis area, and the column is one label
    // taller than the bars. This centres each label on its line rather than sitting it above the
    // line.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
        modifier =
            Modifier.padding(bottom = BarGraphXAxisLabelAreaHeight - BarGraphYAxisLabelHeight / 2)
                .fillMaxWidth()
                .height(height = ValueInTimeMaxBarHeight + BarGraphYAxisLabelHeight),
    ) {
        // This pushes the labels down so that they follow the same bottom-anchored layout as
        // RecommendedRange.
        Spacer(modifier = Modifier.weight(1f))
        YAxisRecommendedValueLabel(recommendedRange.max, color)

        // Subtracting one label height keeps the tops of the two labels rangeHeightDp apart. This
        // expects rangeHeightDp to be at least BarGraphYAxisLabelHeight.
        Spacer(modifier = Modifier.height(rangeHeightDp - BarGraphYAxisLabelHeight))
        YAxisRecommendedValueLabel(recommendedRange.min, color)
        Spacer(modifier = Modifier.height(rangeBottomPaddingDp))
    }
}

/**
 * The Y axis draws the captions for horizontal lines of the graph.
 *
 * If a [recommendedRange] is defined, the composable will try to avoid drawing the nutrient values
 * too close to the min & max values of the recommended range.
 *
 * @param ySteps Number of horizontal lines.
 * @param yStep Number value difference between the lines.
 * @param yStepHeight The height of each line.
 * @param skipTolerance Percentage of range between min/max recommended nutrient values where
 * captions on the Y axis shouldn't be drawn (e.g. to avoid overlapping/merging with recommended
 * range captions.)
 */
@Composable
fun YAxis(
    ySteps: Int,
    yStep: Float,
    yStepHeight: Dp,
    skipTolerance: Float = 0.20f, // 20%
    recommendedRange: RecommendedRange? = null,
) {
    // Each band spans ±skipTolerance of its bound. With min 50, max 100 and 0.2, the bands are
    // [40, 60] and [80, 120].
    val minSkipRange =
        recommendedRange?.let {
            val min = recommendedRange.min
            val tolerance = min * skipTolerance
            val lower = min - tolerance
            val upper = min + tolerance
            Pair(lower, upper)
        }

    val maxSkipRange =
        recommendedRange?.let {
            val max = recommendedRange.max
            val tolerance = max * skipTolerance
            val lower = max - tolerance
            val upper = max + tolerance
            Pair(lower, upper)
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
        modifier =
            Modifier.padding(bottom = BarGraphXAxisLabelAreaHeight - BarGraphYAxisLabelHeight / 2)
                .fillMaxWidth()
                .height(height = ValueInTimeMaxBarHeight + BarGraphYAxisLabelHeight),
    ) {
        // The loop runs from the top value down to 0, so there are ySteps + 1 rows. For example,
        // yStep 25 and ySteps 4 give 100, 75, 50, 25 and 0.
        for (step in ySteps downTo 0) {
            val value = yStep * step
            // A value is skipped only when a range exists and it falls inside either band, bounds
            // included. In the example above, 100 and 50 are skipped while 75, 25 and 0 are shown.
            // Without a range the result is null, which becomes false.
            val skipValue =
                minSkipRange?.let { minRange ->
                    maxSkipRange?.let { maxRange ->
                        (value >= minRange.first && value <= minRange.second) ||
                            (value >= maxRange.first && value <= maxRange.second)
                    }
                } ?: false

            // A skipped row keeps its height and width, so the captions below it stay aligned with
            // their grid lines.
            if (skipValue) {
                Spacer(modifier = Modifier.height(yStepHeight).width(BarGraphYAxisLabelAreaWidth))
            } else {
                Text(
                    text = NumberFormatter().formatNumber(value, 0),
                    modifier = Modifier.height(yStepHeight).width(BarGraphYAxisLabelAreaWidth),
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyle.Text12Medium(),
                )
            }
        }
    }
}
