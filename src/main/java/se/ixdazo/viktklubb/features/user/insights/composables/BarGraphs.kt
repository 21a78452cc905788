/*
 * Compose building blocks for the value-in-time bar graph: size constants, axis labels, bars, a
 * marker badge, an average summary and a value bubble with its connector line. Most fixed sizes
 * here are a design figure reduced by 6 percent, and the whole-widget height is built by adding
 * the part heights. DataPointBarBubbleBox places BarBubble over a chosen bar by working out a
 * horizontal offset from the bar index and the screen width, then pinning it to a start or end
 * guideline. Callers pass in value text and units that are already formatted. The only state held
 * is one remembered interaction source.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.math.abs
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.graphBadgeRecommendedBackground
import se.ixdazo.viktklubb.core.compose.theme.graphBadgeRecommendedContent
import se.ixdazo.viktklubb.core.compose.theme.graphBarDefault
import se.ixdazo.viktklubb.core.compose.theme.graphMarkerBackground
import se.ixdazo.viktklubb.core.compose.theme.graphMarkerContent
import se.ixdazo.viktklubb.core.compose.theme.graphMarkerLine
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

/**
 * Each fixed size is its figure minus 6 percent of itself, so 204 becomes 191.76dp and 24 becomes
 * 22.56dp.
 */
internal val ValueInTimeMaxBarHeight = (204 - 204 * 0.06).dp
internal val BarGraphXAxisLabelAreaHeight = (24 - 24 * 0.06).dp
internal val BarGraphRecommendedLineHeight = (2 - 2 * 0.06).dp
internal val BarGraphRecommendedValueMarkerHeight = (18 - 18 * 0.06).dp
/**
 * The extra top space is half the marker badge height, 16.92 / 2 = 8.46dp, and it is added on top
 * of the tallest bar to give the graph area height.
 */
internal val ValueInTimeGraphExtraTopSpace = BarGraphRecommendedValueMarkerHeight / 2
internal val ValueInTimeBarGraphAreaHeight = ValueInTimeMaxBarHeight + ValueInTimeGraphExtraTopSpace

internal val ValueInTimeBubbleAndGraphDistance = Spacing.large
internal val BubbleConnectorLineWidth = BarGraphRecommendedLineHeight
internal val BarBubbleHeight = (78 - 78 * 0.06).dp
/**
 * The widget height adds the x-axis label strip, the bar area, the gap to the bubble and the
 * bubble, so changing any of those sizes changes this total.
 */
internal val ValueInTimeBarGraphEntireWidgetHeight = BarGraphXAxisLabelAreaHeight + ValueInTimeBarGraphAreaHeight +
        ValueInTimeBubbleAndGraphDistance + BarBubbleHeight

internal val BarGraphYAxisLabelAreaWidth = (32 - 0.06 * 32).dp
/**
 * Y-axis labels reuse the marker badge height of 16.92dp.
 */
internal val BarGraphYAxisLabelHeight = BarGraphRecommendedValueMarkerHeight

@Composable
fun AxisLabel(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        style = ThemeTextStyle.Text12Medium(),
        modifier = modifier,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun YAxisMarker(text: String) {
    // The background comes before the tiny horizontal padding in the modifier chain, so the badge
    // colour also fills the padding on both sides of the text.
    Text(
        text = text,
        modifier = Modifier
            .height(BarGraphRecommendedValueMarkerHeight)
            .background(
                color = Colors.graphBadgeRecommendedBackground(),
                shape = RoundedCornerShape(Dimens.cornerRadius4),
            )
            .padding(start = Spacing.tiny, end = Spacing.tiny),
        style = ThemeTextStyle.Text12Medium(),
        textAlign = TextAlign.Center,
        color = Colors.graphBadgeRecommendedContent(),
    )
}

@Composable
fun Title35WithExtraText(
    largeText: String,
    smallText: String,
) {
    // The row aligns its children to the bottom, and the small text's 6.58dp bottom padding raises
    // it above the large text's bottom edge.
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = largeText,
            style = ThemeTextStyle.Title35(),
        )
        SmallSpacingBox()
        Text(
            text = smallText,
            modifier = Modifier
                .padding(bottom = (7 - 0.06 * 7).dp),
            style = ThemeTextStyle.Text16SemiBold(),
        )
    }
}

@Composable
private fun BarBubble(
    dataPoint: ValueInTimeGraphDataPoint,
    yUnit: String,
    formattedValueText: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(
                color = Colors.graphMarkerBackground(),
                shape = RoundedCornerShape(Dimens.cornerRadius8),
            )
            .height(BarBubbleHeight)
            .padding(start = Spacing.large, end = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title35WithExtraText(formattedValueText, yUnit)
        // The label format depends on the bar type: a single day, a week range, or a month.
        val dateLabel = when (dataPoint.type) {
            ValueInTimeBarType.DAILY -> dataPoint.day.format("d MMM yyyy")
            ValueInTimeBarType.WEEKLY -> with(dataPoint.day) {
                // The start day shows its month only when the week end falls in a different month.
                // This gives "d-d MMM yyyy" or "d MMM-d MMM yyyy", and the month and year at the
                // end always come from the week end.
                val sameMonth = isWithinSameMonth(dataPoint.day.getWeekEnd())
                "${format(if (sameMonth) "d" else "d MMM")}" +
                        "-${dataPoint.day.getWeekEnd().format("d")} ${dataPoint.day.getWeekEnd().format("MMM")} " +
                        dataPoint.day.getWeekEnd().format("yyyy")
            }

            ValueInTimeBarType.MONTHLY -> dataPoint.day.format("MMM yyyy")
        }
        Text(
            text = dateLabel,
            color = Colors.graphMarkerContent(),
            style = ThemeTextStyle.Text14Regular(),
        )
    }
}

@Composable
fun Bar(
    width: Dp,
    height: Dp,
    onClicked: (() -> Unit)? = null,
) {
    // With no callback the bar gets a plain Modifier, so it has no click handling at all.
    val optionalClickable = if (onClicked == null) Modifier else Modifier.clickable(onClick = onClicked)
    // Only the top corners are rounded, so the bottom edge stays square. The optional click
    // modifier is chained last.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(
                color = Colors.graphBarDefault(),
                shape = RoundedCornerShape(
                    topStart = Dimens.cornerRadius4,
                    topEnd = Dimens.cornerRadius4,
                ),
            )
            .then(optionalClickable),
    )
}

@Composable
fun BarBubbleConnectorLine(modifier: Modifier = Modifier) {
    // The line fills its parent's height and is as wide as the recommended line height, 1.88dp.
    Box(
        modifier = modifier
            .width(BubbleConnectorLineWidth)
            .fillMaxHeight()
            .background(Colors.graphMarkerLine()),
    )
}

@Composable
fun AverageValueBox(data: AverageExtraInfo) {
    // This overload unpacks AverageExtraInfo into the text-based overload below.
    AverageValueBox(data.valueText, data.unitText, data.extraText)
}

@Composable
fun AverageValueBox(valueText: String, unitText: String? = null, extraText: String? = null) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(bottom = Spacing.large),
        ) {
            Text(
                text = stringResource(R.string.label_average).toUpperCaseCurrentLocale(),
                color = Colors.textSecondary(),
                style = ThemeTextStyle.Text14SemiBold(),
            )
            // A unit puts the value and unit side by side through Title35WithExtraText; without
            // one the value is shown alone in the same title style.
            if (unitText != null) {
                Title35WithExtraText(valueText, unitText)
            } else {
                Text(
                    text = valueText,
                    style = ThemeTextStyle.Title35(),
                )
            }
            if (extraText != null) {
                Text(
                    text = extraText,
                    style = ThemeTextStyle.Text14Regular(),
                )
            }
        }
    }
}

@Composable
fun DataPointBarBubbleBox(
    dataPoint: ValueInTimeGraphDataPoint,
    dataPointsCount: Int,
    dataPointIndex: Int,
    barWidth: Dp,
    yUnit: String,
    formattedValueText: String,
    onClicked: () -> Unit,
) {
    // Integer division comes before the float conversion, so both 7 and 6 bars give a midpoint of
    // 3.
    val relativeMidIndex = (dataPointsCount / 2).toFloat()
    val relativeStart = (dataPointIndex.toFloat() - relativeMidIndex)
    val relativeEnd = abs(relativeMidIndex - dataPointIndex)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val allowedWidth = screenWidth - BarGraphYAxisLabelAreaWidth - Spacing.large * 2
    // One step is a bar width plus a third of the spare width per bar. For example, with an
    // allowed width of 280dp, 20dp bars and a count of 7: (280 - 140) / 21 + 20 ≈ 26.67dp.
    val offsetWidth = (allowedWidth - barWidth * dataPointsCount) / (3f * dataPointsCount) + barWidth
    // Bubbles in the first half are offset from the start, the others from the end.
    val startOffset = offsetWidth * dataPointIndex
    // For 7 bars and index 5, relativeEnd is 2, so endOffset is one step. Index 6 gets 0 and lines
    // up with the end edge.
    val endOffset = offsetWidth * (relativeMidIndex - relativeEnd)
    // Indices up to and including the midpoint are pinned from the start; the later ones are
    // pinned from the end, so the bubble extends toward the centre.
    val alignStart = relativeStart <= 0.0f

    // The remembered source lasts across recompositions. A null indication means tapping anywhere
    // in the box shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClicked)
            .padding(end = BarGraphYAxisLabelAreaWidth),
    ) {
        val box = createRef()
        // Only one of these guidelines is used, depending on alignStart. The start one sits
        // startOffset from the left, the end one endOffset from the padded right edge.
        val startOffsetRef = createGuidelineFromStart(startOffset)
        val endOffsetRef = createGuidelineFromEnd(endOffset)
        BarBubble(
            dataPoint = dataPoint,
            yUnit = yUnit,
            formattedValueText = formattedValueText,
            modifier = Modifier
                .constrainAs(box) {
                    if (alignStart) {
                        start.linkTo(startOffsetRef)
                    } else {
                        end.linkTo(endOffsetRef)
                    }
                },
        )
    }
}
