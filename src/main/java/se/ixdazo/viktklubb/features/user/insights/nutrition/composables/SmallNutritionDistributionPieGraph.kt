/*
 * Draws a small donut chart of how macronutrient amounts are split, using an MPAndroidChart
 * PieChart inside AndroidView. When the model's values sum to zero, a plain ring drawn in Compose
 * is shown instead. The factory styles the chart view once, and each update rebuilds the data set
 * from the model, giving every slice its macronutrient's color.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarBackgroundSecondary
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient

@Composable
private fun SmallNutritionDistributionPieGraphPlaceholder() {
    // Every dimension is shrunk by the same 6% factor: 40 becomes 37.6dp, padding 2 becomes 1.88dp
    // and border 6 becomes 5.64dp.
    val size = 40
    val padding = 2
    val borderWidth = 6
    val scale = 0.06
    Box(modifier = Modifier.size((size - (size * scale)).dp)) {
        Spacer(
            modifier = Modifier
                .padding((padding - (padding * scale)).dp)
                .fillMaxSize()
                .border(
                    (borderWidth - (borderWidth * scale)).dp,
                    Colors.graphCalendarBackgroundSecondary(),
                    CircleShape
                )
        )
    }
}

@Composable
fun SmallNutritionDistributionPieGraph(
    model: SmallNutritionDistributionPieGraphUIModel
) {
    // An empty map also sums to zero, so it gets the placeholder ring rather than a blank chart.
    if (model.isEmpty) {
        return SmallNutritionDistributionPieGraphPlaceholder()
    }

    // The factory builds and styles the PieChart, and update then fills in data for the current
    // model.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PieChart(context).apply {
                legend.isEnabled = false
                description.isEnabled = false
                // The hole covers 70 percent of the chart radius, leaving a thin ring, and the
                // transparent hole lets the background show through.
                isDrawHoleEnabled = true
                isRotationEnabled = false
                holeRadius = 70f
                setTouchEnabled(false)
                setHoleColor(context.getColor(android.R.color.transparent))
            }
        },
        update = { pieChart ->
            val context = pieChart.context
            val colors = mutableListOf<Int>()
            val entries = model.values.map { entry ->
                colors.add(
                    context.getColor(entry.key.progressBarColorResId)
                )
                // Colors are collected in the same pass as entries, so each color index lines up
                // with its slice. Each slice takes its share of the total, so carbs at 0.4 of 0.85
                // fill about 47% of the ring.
                PieEntry(entry.value)
            }

            val dataSet = PieDataSet(entries, "nutrition")
            dataSet.setDrawValues(false)
            dataSet.colors = colors
            dataSet.sliceSpace = 2f

            val data = PieData()
            data.addDataSet(dataSet)

            pieChart.data = data
            pieChart.invalidate()
        }
    )
}

/**
 * These values sum to 0.85 rather than 1, so slice sizes come from their relative sizes.
 */
private fun makeSmallNutritionDistributionPieGraphUIModelMock(): SmallNutritionDistributionPieGraphUIModel =
    SmallNutritionDistributionPieGraphUIModel(
        values = mapOf(
            Macronutrient.CARBS to 0.4f,
            Macronutrient.PROTEIN to 0.1f,
            Macronutrient.FAT to 0.33f,
            Macronutrient.ALCOHOL to 0.02f
        )
    )

@Preview
@Composable
private fun SmallNutritionDistributionPieGraphPreview() {
    SmallNutritionDistributionPieGraph(makeSmallNutritionDistributionPieGraphUIModelMock())
}
