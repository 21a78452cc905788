/*
 * Draws a one-week bar chart of one macronutrient's daily values, with a five-line grid, a shaded
 * recommended band, a y axis and a header that shows either the weekly average or a bubble for the
 * selected day. The main composable derives one value scale (gridMaxValue) from the model and
 * converts every height through getDpFromValue, so bars, grid, band and axis labels all share one
 * MaxBarHeight-based scale. The header, grid, bars and recommended overlays are stacked in one
 * bottom-aligned Box in that order, so later layers draw over earlier ones. Bar and bubble taps go
 * to the caller with the macronutrient and either the weekday id or the unit. The remaining
 * functions supply the scale floor, a dashed line and preview data built from random values.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.random.Random

import se.ixdazo.viktklubb.core.compose.components.DashedLine
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.getLocalizedWeekday
import se.ixdazo.viktklubb.features.user.insights.composables.AverageExtraInfo
import se.ixdazo.viktklubb.features.user.insights.composables.AverageValueBox
import se.ixdazo.viktklubb.features.user.insights.composables.BarBubbleConnectorLine
import se.ixdazo.viktklubb.features.user.insights.composables.BarBubbleHeight
import se.ixdazo.viktklubb.features.user.insights.composables.BarGraphXAxisLabelAreaHeight
import se.ixdazo.viktklubb.features.user.insights.composables.BarGraphYAxisLabelAreaWidth
import se.ixdazo.viktklubb.features.user.insights.composables.ValueInTimeBarGraphEntireWidgetHeight
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday

/**
 * Precondition: model.weekdays must be non-empty, because max() throws on an empty collection, and
 * the macronutrient must be carbs, protein or fat, or getEmptyValue throws. Both callbacks default
 * to no-ops, so the graph can be shown without handling taps.
 */
@Composable
fun WeeklyMacronutrientValueBarGraph(
    model: WeeklyMacronutrientBarGraphUIModel,
    onBarClicked: (Macronutrient, Int) -> Unit = { _, _ -> },
    onBubbleClicked: (Macronutrient, NutritionUnit) -> Unit = { _, _ -> },
) {
    val context = LocalContext.current
    val macronutrient = model.macronutrient
    val nutritionUnit = model.nutritionUnit

    // Number of equal y-axis intervals; the grid below draws five lines, one more than this count.
    val divisions = 4

    // The scale top is the largest of the recommended maximum, the highest day and a
    // per-macronutrient floor, so the band and every bar fit and the scale never reaches zero.
    // Example: fat in kcal with recommended max 800 and a best day of 1500 gives 1500; an all-zero
    // week with that range gives 800.
    val maxValue =
        listOf(
            model.recommendedRange.max,
            model.weekdays.values.max(),
            getEmptyValue(macronutrient, nutritionUnit),
        ).max()
    // When every day is zero no bars are drawn, though the labels, grid and band still are.
    val isEmpty = model.weekdays.values.sum() == 0f

    // Example: maxValue 1500 gives yStep 375, so the grid lines sit at 0, 375, 750, 1125 and 1500.
    // gridMaxValue is rebuilt from the step, so the grid top and the division lines come from the
    // same number.
    val yStep = maxValue / divisions
    val gridMaxValue = divisions * yStep

    // Null means no day is selected; this choice switches the header between the average box and
    // the day bubble and decides which bar gets a connector line.
    val selectedDate = model.getSelectedWeekDay()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height of one y step, used for the grid spacers and passed to YAxis so its labels line
        // up with the grid lines.
        val stepDp = getDpFromValue(gridMaxValue, yStep)

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(ValueInTimeBarGraphEntireWidgetHeight),
            contentAlignment = Alignment.BottomCenter,
        ) {
            if (selectedDate == null) {
                AverageValueBox(
                    data = model.averageExtra,
                )
            } else {
                // The bubble gets the day's position out of seven columns from weekday.id, and a
                // tap on it reports the macronutrient and the model's unit.
                BarBubbleBox(
                    value = selectedDate.value,
                    day = selectedDate.date,
                    dataPointsCount = 7,
                    dataPointIndex = selectedDate.weekday.id,
                    yUnit = model.unitText,
                    onClicked = {
                        onBubbleClicked(
                            macronutrient,
                            model.nutritionUnit,
                        )
                    },
                )
            }

            // region actual graph
            val graphHeight = getDpFromValue(gridMaxValue, gridMaxValue)
            // graphHeight always equals MaxBarHeight, because value / gridMaxValue is 1 here; the
            // end and bottom padding keep the grid clear of the y-axis label column and the
            // weekday label row, matching the insets the bars use.
            Column(
                modifier =
                    Modifier
                        .padding(
                            end = BarGraphYAxisLabelAreaWidth,
                            bottom = BarGraphXAxisLabelAreaHeight,
                        ).height(graphHeight),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Five lines with four stepDp spacers between them span 4 * stepDp, which is
                // graphHeight, and bottom arrangement pins the first line to the zero level; the
                // count matches divisions only while it is 4.
                repeat(times = 5) { index ->
                    if (index > 0) {
                        Spacer(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(stepDp),
                        )
                    }
                    GridLine(macronutrient.graphGridColor)
                }
            }
            // endregion

            // region bar graph
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(end = BarGraphYAxisLabelAreaWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Columns follow the map's iteration order, and each takes an equal weighted share
                // of the row width.
                model.weekdays.entries.forEach { (weekday, value) ->
                    Box(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Only the selected day gets a vertical line from below the bubble down to
                        // the top of the label row.
                        if (selectedDate != null && weekday == selectedDate.weekday) {
                            BarBubbleConnectorLine(
                                Modifier.padding(
                                    top = BarBubbleHeight,
                                    bottom = BarGraphXAxisLabelAreaHeight,
                                ),
                            )
                        }
                        // IntrinsicSize.Min keeps this column as tall as its fixed-height bar area
                        // plus the label row, so bars start at the same level as the grid's bottom
                        // padding.
                        Column(
                            modifier = Modifier.fillMaxWidth(1f).height(IntrinsicSize.Min),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Every bar area is MaxBarHeight tall with bottom alignment, so each
                            // bar grows upward from the grid's zero line.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .height(MaxBarHeight),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                if (!isEmpty) {
                                    // Example: with gridMaxValue 1500, a 750 day gets half of
                                    // MaxBarHeight.
                                    val height = getDpFromValue(gridMaxValue, value)
                                    val color = model.macronutrient.barColor
                                    Bar(
                                        height = height,
                                        color = color,
                                        onClicked = {
                                            onBarClicked(
                                                macronutrient,
                                                weekday.id,
                                            )
                                        },
                                    )
                                }
                            }

                            Box(
                                modifier = Modifier.height(BarGraphXAxisLabelAreaHeight),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                // Takes the first three characters of the localized weekday name
                                // and capitalizes them in the current locale.
                                val labelText =
                                    context
                                        .getLocalizedWeekday(weekday)
                                        .take(n = 3)
                                        .capitalizeCurrentLocale()
                                Text(
                                    text = labelText,
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center,
                                    style = ThemeTextStyle.Text12Medium(),
                                )
                            }
                        }
                    }
                    // Spacing follows every column except Sunday's, which leaves no gap at the
                    // row's end when Sunday is the last map entry.
                    if (weekday != Weekday.SUNDAY) {
                        SmallSpacingBox()
                    }
                }
            }
            // endregion

            // region recommended area
            RecommendedRange(
                gridMaxHeightDp = getDpFromValue(gridMaxValue, gridMaxValue),
                lineColor = macronutrient.graphGridColor,
                backgroundColor = macronutrient.barBackgroundColor,
                rangeBottomPaddingDp = getDpFromValue(gridMaxValue, model.recommendedRange.min),
                rangeHeightDp = getDpFromValue(gridMaxValue, model.recommendedRange.size),
            )
            // YAxis gets the same division count, step value and step height as the grid, so its
            // labels align with the grid lines.
            YAxis(
                divisions,
                yStep,
                stepDp,
                0.1f,
                recommendedRange = model.recommendedRange,
            )
            // The recommended minimum and range size are scaled exactly as for the
            // RecommendedRange band above, so these edge labels line up with the band's edges.
            ReommendedYAxisValues(
                recommendedRange = model.recommendedRange,
                color = macronutrient.graphLabelColor,
                rangeBottomPaddingDp = getDpFromValue(gridMaxValue, model.recommendedRange.min),
                rangeHeightDp = getDpFromValue(gridMaxValue, model.recommendedRange.size),
            )
            // endregion
        }

        // Shows the raw scale numbers under the graph when the model's debug flag is set.
        if (model.showDebugData) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "maxValue = $maxValue")
                Text(text = "gridMaxValue = $gridMaxValue")
                Text(text = "yStep = $yStep")
                Text(text = "ySteps = $divisions")
            }
        }
    }
}

/**
 * Maps a value to a height as a fraction of MaxBarHeight. gridMaxValue is not zero here, because
 * getEmptyValue's floor is at least 60. Example: gridMaxValue 800 and value 200 give a quarter of
 * MaxBarHeight; no weekday value exceeds the full height, since the scale includes the highest
 * day.
 */
private fun getDpFromValue(
    gridMaxValue: Float,
    value: Float,
): Dp = MaxBarHeight * (value / gridMaxValue)

/**
 * Scale floor per macronutrient and unit, so a week with low or no data still gets a usable axis;
 * any unit other than GRAM takes the larger value, and any other Macronutrient throws
 * UnsupportedOperationException. Example: carbs in grams give 200, carbs in kcal give 800.
 */
private fun getEmptyValue(
    macronutrient: Macronutrient,
    nutritionUnit: NutritionUnit,
): Float =
    when (macronutrient) {
        Macronutrient.CARBS ->
            if (nutritionUnit == NutritionUnit.GRAM) 200f else 800f

        Macronutrient.PROTEIN ->
            if (nutritionUnit == NutritionUnit.GRAM) 60f else 300f

        Macronutrient.FAT ->
            if (nutritionUnit == NutritionUnit.GRAM) 60f else 400f

        else -> throw UnsupportedOperationException("$macronutrient is not supported in graphs")
    }

/**
 * Draws a full-width dashed line with 1.88 dp square dashes and 2.82 dp gaps, which are 2 dp and 3
 * dp each reduced by 6 percent.
 */
@Composable
private fun RecommendedLine(color: Color) {
    DashedLine(
        dashWidth = (2.0 - 2.0 * 0.06).dp,
        dashHeight = (2.0 - 2.0 * 0.06).dp,
        gap = (3.0 - 0.06 * 3.0).dp,
        color = color,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Renders the fat model in both light and dark theme; the mock data comes from Random, so bar
 * heights change on every render.
 */
@Composable
@PreviewLightDark
private fun WeeklyFatBarGraphPreview() {
    ShipTheme {
        WeeklyMacronutrientValueBarGraph(
            model = makeWeeklyFatValueBarGraphUIModelMock(),
        )
    }
}

@Composable
@PreviewLightDark
private fun WeeklyProteinBarGraphPreview() {
    ShipTheme {
        WeeklyMacronutrientValueBarGraph(
            model = makeWeeklyProteinValueBarGraphUIModelMock(),
        )
    }
}

@Composable
@PreviewLightDark
private fun WeeklyCarbsBarGraphPreview() {
    ShipTheme {
        WeeklyMacronutrientValueBarGraph(
            model = makeWeeklyCarbsValuelBarGraphUIModelMock(),
        )
    }
}

/**
 * Builds a carbs-in-kcal model whose days are random whole numbers from 300 up to but not
 * including 1400, with the week start taken from the current date.
 */
fun makeWeeklyCarbsValuelBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel =
    WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Carbs",
        macronutrient = Macronutrient.CARBS,
        nutritionUnit = NutritionUnit.KCAL,
        unitText = "kcal",
        showDebugData = false,
        weekdays = Weekday.allWeekdays().associate { it to Random.nextInt(300, 1400).toFloat() },
        averageExtra = AverageExtraInfo(valueText = "450", unitText = "Recommended 693-932 kcal"),
        weekStart = Date.now().getWeekStart(),
        recommendedRange = RecommendedRange(min = 400f, 600f),
    )

/**
 * Builds a fat-in-kcal model with random days from 600 up to but not including 1800, so bars often
 * exceed the recommended band and the scale follows the highest day.
 */
fun makeWeeklyFatValueBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel =
    WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Fat",
        macronutrient = Macronutrient.FAT,
        nutritionUnit = NutritionUnit.KCAL,
        unitText = "kcal",
        showDebugData = false,
        weekdays = Weekday.allWeekdays().associate { it to Random.nextInt(600, 1800).toFloat() },
        averageExtra = AverageExtraInfo(valueText = "450", unitText = "Recommended 693-932 kcal"),
        weekStart = Date.now().getWeekStart(),
        recommendedRange = RecommendedRange(min = 500f, 800f),
    )

/**
 * Builds a protein-in-kcal model with random days from 100 up to but not including 450; the 300
 * kcal floor can set the scale top when every day stays below it.
 */
fun makeWeeklyProteinValueBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel =
    WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Protein",
        macronutrient = Macronutrient.PROTEIN,
        nutritionUnit = NutritionUnit.KCAL,
        unitText = "kcal",
        showDebugData = false,
        weekdays = Weekday.allWeekdays().associate { it to Random.nextInt(100, 450).toFloat() },
        averageExtra = AverageExtraInfo(valueText = "450", unitText = "Recommended 693-932 kcal"),
        weekStart = Date.now().getWeekStart(),
        recommendedRange = RecommendedRange(min = 200f, 350f),
    )
