/*
 * Draws a week of one macronutrient's daily values as a bar graph with grid lines, a recommended
 * band and y-axis labels, plus preview builders that feed it random data. The composable first
 * derives the grid: a step size from the recommended range (a fixed 20 for FAT), a step count from
 * the largest daily value, and gridMaxValue as their product. Every height for the grid spacing,
 * bars, band and labels then goes through getDpFromValue, which scales a value against
 * gridMaxValue onto MaxBarHeight, so the layers stacked in one Box line up. When the model has a
 * selected weekday, that day drives both the top bubble and a connector line over its bar;
 * otherwise an average box fills the top.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.ceil
import kotlin.random.Random

import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.transparent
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
 * Stacks its layers inside one fixed-height Box and puts an optional debug column below it.
 * onBarClicked receives the weekday id of the tapped bar, and onBubbleClicked receives the
 * macronutrient and the model's nutrition unit. Both callbacks default to doing nothing.
 */
@Composable
fun WeeklyMacronutrientPercentsBarGraph(
    model: WeeklyMacronutrientBarGraphUIModel,
    onBarClicked: (macronutrient: Macronutrient, weekDay: Int) -> Unit = {_, _ ->},
    onBubbleClicked: (macronutrient: Macronutrient, nutritionUnit: NutritionUnit) -> Unit = {_, _ ->},
) {
    val context = LocalContext.current
    val macronutrient = model.macronutrient
    // max() throws on an empty collection, so the model must hold at least one weekday. isSumZero
    // hides every bar when the values add up to zero.
    val maxValue = model.weekdays.values.max()
    val isSumZero = model.weekdays.values.sum() == 0f

    // The range bounds are truncated to Int, so 29.9 becomes 29. These integers set the non-FAT
    // step size, the grid line colouring and the range labels, while the band itself is drawn from
    // the unrounded floats.
    val recommendedMinInt: Int = model.recommendedRange.min.toInt()
    val recommendedMaxInt: Int = model.recommendedRange.max.toInt()
    val macronutrientTolerance: Int = recommendedMaxInt - recommendedMinInt

    // For every macronutrient except FAT, one grid step equals the width of the recommended range.
    // FAT always steps by 20.
    val yStep: Float =
        when (macronutrient) {
        Macronutrient.FAT -> 20.0f
        else -> macronutrientTolerance.toFloat()
    }
    val N = maxValue

    // The step count is the largest value divided by the recommended range width, rounded up. For
    // example, a max of 82 and a width of 30 give 2.73 with remainder 22, which rounds up to 3.
    // For FAT the division uses the fixed step of 20 instead of the range width.
    val dummy: Float = N/yStep
    val modulo = N % yStep

    val dummyFloat = when {
        (modulo > 0) -> ceil(dummy)
        else -> dummy
    }
    var dummyInt = dummyFloat.toInt()
    // Make sure we don’t go above 100%
    if ((dummyInt * yStep) > 100 && ((dummyInt - 1) * yStep) >= N) {
        // One step is removed only when the grid would pass 100 and the shorter grid still reaches
        // the largest value, so no bar rises above the top line.
        dummyInt -= 1
    }

    // We want at least 4 steps in the y-axis
    if (dummyInt < 4) {
        dummyInt = 4
    }

    // Worked FAT example: a largest value of 59 gives 59 / 20 = 2.95, which rounds up to 3 and is
    // then raised to 4. That makes gridMaxValue 80.
    val ySteps: Int = dummyInt
    val gridMaxValue = (ySteps * yStep)

    val weekDayToShowTooltipFor = model.getSelectedWeekDay()
    // One step's height is MaxBarHeight divided by ySteps, so with 4 steps each spacer is a
    // quarter of MaxBarHeight.
    val yStepDp = getDpFromValue(gridMaxValue, yStep)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ValueInTimeBarGraphEntireWidgetHeight),
            contentAlignment = Alignment.BottomCenter,
        ) {
            //Top tooltip
            if (weekDayToShowTooltipFor == null) {
                AverageValueBox(model.averageExtra)
            } else {
                // Shown in place of the average when getSelectedWeekDay returns a day. Tapping it
                // reports the macronutrient and nutrition unit, not the day.
                BarBubbleBox(
                    value = weekDayToShowTooltipFor.value,
                    day = weekDayToShowTooltipFor.date,
                    dataPointsCount = 7,
                    dataPointIndex = weekDayToShowTooltipFor.weekday.id,
                    yUnit = model.unitText,
                    onClicked = {
                        onBubbleClicked(macronutrient, model.nutritionUnit)
                    },
                )
            }
            // A value equal to gridMaxValue maps to the full MaxBarHeight, so this column is
            // exactly as tall as the bar area. Its right and bottom padding match the axis label
            // areas, which keeps its lines level with the bars.
            Column(
                modifier = Modifier
                    .padding(end = BarGraphYAxisLabelAreaWidth, bottom = BarGraphXAxisLabelAreaHeight)
                    .height(getDpFromValue(gridMaxValue, gridMaxValue)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Grid lines, with custom graph grid colors
                for (step in 0..ySteps) {
                    // The loop draws ySteps + 1 lines and puts a step-high spacer before every
                    // line except the first. With 4 steps that gives 5 lines and 4 gaps, and the
                    // bottom arrangement puts the last line at the base.
                    if (step > 0) {
                        Spacer(modifier = Modifier.fillMaxWidth().height(yStepDp))
                    }


                    // Step 0 is the top line. With yStep 20 and 4 steps, the values run 80, 60,
                    // 40, 20, 0.
                    val value = yStep.toInt()*(ySteps-step)
                    // A line equal to either truncated range bound is drawn transparent rather
                    // than skipped. It still takes its slot, so the spacing of the other lines
                    // stays the same.
                    val gridColor =
                        if (value != model.recommendedRange.min.toInt() && value != model.recommendedRange.max.toInt())
                            macronutrient.graphGridColor
                        else
                            Colors.transparent()

                    GridLine(gridColor)
                }
            }

            // Bar graphs
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = BarGraphYAxisLabelAreaWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Builds one equally weighted, full-height column per map entry, in the map's
                // iteration order.
                model.weekdays.entries.mapIndexed { index, (weekday, barValue) ->

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Tooltip line that extends from top of box to the bottom border of the top grid line
                        if (weekDayToShowTooltipFor != null && weekday == weekDayToShowTooltipFor.weekday) {
                            BarBubbleConnectorLine(
                                modifier = Modifier.padding(top = BarBubbleHeight, bottom = BarGraphXAxisLabelAreaHeight)
                            )
                        }

                        // The actual bar with days
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .height(IntrinsicSize.Min),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(MaxBarHeight),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                // One row with the bars
                                if (!isSumZero) {
                                    // The bar height is the value's share of gridMaxValue times
                                    // MaxBarHeight. The bar sits at the bottom of a MaxBarHeight
                                    // box, so a value of 40 on an 80 grid fills half of it.
                                    val height = getDpFromValue(gridMaxValue, barValue)
                                    val color = model.macronutrient.barColor
                                    Bar(
                                        height,
                                        color,
                                        onClicked = { onBarClicked(macronutrient, weekday.id) }
                                    )
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .height(BarGraphXAxisLabelAreaHeight),
                                contentAlignment = Alignment.BottomCenter,
                            ) {
                                // The label is the localized weekday name cut to its first three
                                // characters and then capitalized for the current locale.
                                Text(
                                    text = context.getLocalizedWeekday(weekday).take(3).capitalizeCurrentLocale(),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = ThemeTextStyle.Text12Medium(),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }

                    // Sunday gets no trailing spacer, which treats it as the rightmost bar.
                    if (!(weekday == Weekday.SUNDAY)) {
                        SmallSpacingBox()
                    }
                }
            }
            // The band uses the unrounded range, scaled like the bars: its offset comes from the
            // minimum and its height from the range size, inside a box of the full bar height.
            RecommendedRange(
                getDpFromValue(gridMaxValue, gridMaxValue),
                macronutrient.graphGridColor,
                macronutrient.barBackgroundColor,
                getDpFromValue(gridMaxValue, model.recommendedRange.min),
                getDpFromValue(gridMaxValue, model.recommendedRange.size),
            )
            // The y-axis gets the same step count, step size and step height as the grid, starting
            // at 0, plus a range built from the truncated bounds.
            YAxis(ySteps, yStep, yStepDp, 0f, RecommendedRange(recommendedMinInt.toFloat(), recommendedMaxInt.toFloat()))

            // Range labels are placed using the truncated minimum as offset and the truncated
            // width as height, so they can sit slightly apart from the band drawn from the float
            // bounds.
            ReommendedYAxisValues(model.recommendedRange, macronutrient.graphLabelColor, getDpFromValue(gridMaxValue, recommendedMinInt.toFloat()), getDpFromValue(gridMaxValue, macronutrientTolerance.toFloat()))
        }

        // Prints the values that decide the grid, so the step calculation can be checked against
        // the rendered lines.
        if (model.showDebugData) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("RecommendedRange.min = ${model.recommendedRange.min}")
                Text("RecommendedRange.max = ${model.recommendedRange.max}")
                Text("macronutrientTolerance = ${macronutrientTolerance}")
                Text("modulo = ${modulo}")
                Text("maxValue = ${maxValue}")
                Text("gridMaxValue = ${gridMaxValue}")
                Text("yStep = ${yStep}")
                Text("ySteps = ${ySteps}")
            }
        }
    }
}

/**
 * Maps a data value linearly to dp as value / gridMaxValue × MaxBarHeight. A value equal to
 * gridMaxValue gives the full height and half of it gives half, while a value above gridMaxValue
 * comes out taller than MaxBarHeight.
 */
private fun getDpFromValue(gridMaxValue: Float, barValue: Float) = ((barValue / gridMaxValue) * MaxBarHeight.value).dp

/**
 * An empty spacer with the y-axis label area's width and the given height.
 */
@Composable
private fun YAxisValueSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height).width(BarGraphYAxisLabelAreaWidth))
}

/**
 * Renders the carbs, fat and protein mocks inside the app theme, stacked with 75 dp between them.
 */
@Preview()
@Composable
private fun WeeklyCarbsBarGraphPreview() {
    ShipTheme {
        Column(
            modifier = Modifier
                .padding(all = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = 75.dp),
        ) {
            WeeklyMacronutrientPercentsBarGraph(makeWeeklyCarbsBarGraphUIModelMock())
            WeeklyMacronutrientPercentsBarGraph(makeWeeklyFatBarGraphUIModelMock())
            WeeklyMacronutrientPercentsBarGraph(makeWeeklyProteinBarGraphUIModelMock())
        }
    }
}

/**
 * Builds a carbs model whose recommended range is the macronutrient's fractions scaled to percent.
 * Debug output is on and data point 1 is passed as selected.
 */
fun makeWeeklyCarbsBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel {

    val m = Macronutrient.CARBS
    // Random.nextInt excludes its upper bound, so nextInt(82, 83) always returns 82 and every day
    // gets the same value.
    val weekdays = Weekday.allWeekdays().associateWith { Random.nextInt(82, 83).toFloat() }


    val averageExtra = AverageExtraInfo(valueText = "36%", unitText = "Recommended 30-60%")
    val weeklyCarbsBarGraphUIModelMock = WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Carbs",
        nutritionUnit = NutritionUnit.PERCENT,
        unitText = "%",
        macronutrient = m,
        weekStart = Date.now().getWeekStart(),
        weekdays = weekdays,
        showDebugData = true,
        selectedDataPointIndex = 1,
        averageExtra = averageExtra,
        recommendedRange = RecommendedRange(Macronutrient.CARBS.minRecommendedPercent*100.0f, Macronutrient.CARBS.maxRecommendedPercent*100f)
    )

    return weeklyCarbsBarGraphUIModelMock
}

/**
 * Has the same shape as the carbs mock, but debug output is off and no selectedDataPointIndex is
 * passed.
 */
fun makeWeeklyFatBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel {

    val m = Macronutrient.FAT
    val showDebugData = false

    // Values run from 25 to 59. Any largest value in that span needs at most 3 steps of 20, so the
    // minimum of 4 applies and the grid always tops out at 80.
    val weekdays = Weekday.allWeekdays().associateWith { Random.nextInt(25, 60).toFloat() }

    val averageExtra = AverageExtraInfo(valueText = "36%", unitText = "Recommended 30-60%")
    val weeklyBarGraphUIModelMock = WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Fat",
        nutritionUnit = NutritionUnit.PERCENT,
        unitText = "%",
        macronutrient = m,
        weekStart = Date.now().getWeekStart(),
        weekdays = weekdays,
        showDebugData = showDebugData,
        averageExtra = averageExtra,
        recommendedRange = RecommendedRange(Macronutrient.FAT.minRecommendedPercent*100.0f, Macronutrient.FAT.maxRecommendedPercent*100f)
    )

    return weeklyBarGraphUIModelMock
}

/**
 * Has the same shape as the fat mock, using protein's recommended fractions scaled to percent.
 */
fun makeWeeklyProteinBarGraphUIModelMock(): WeeklyMacronutrientBarGraphUIModel {

    val m = Macronutrient.PROTEIN
    val showDebugData = false

    // Values run from 3 to 8 inclusive, since the upper bound of 9 is excluded.
    val weekdays = Weekday.allWeekdays().associateWith { Random.nextInt(3, 9).toFloat() }

    val averageExtra = AverageExtraInfo(valueText = "36%", unitText = "Recommended 30-60%")
    val weeklyBarGraphUIModelMock = WeeklyMacronutrientBarGraphUIModel(
        macronutrientName = "Protein",
        nutritionUnit = NutritionUnit.PERCENT,
        unitText = "%",
        macronutrient = m,
        weekStart = Date.now().getWeekStart(),
        weekdays = weekdays,
        showDebugData = showDebugData,
        averageExtra = averageExtra,
        recommendedRange = RecommendedRange(Macronutrient.PROTEIN.minRecommendedPercent*100.0f, Macronutrient.PROTEIN.maxRecommendedPercent*100f)
    )

    return weeklyBarGraphUIModelMock
}
