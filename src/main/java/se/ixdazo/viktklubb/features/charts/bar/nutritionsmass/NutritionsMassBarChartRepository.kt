/*
 * Turns one MacronutrientsGrams value into a single four-bar data set. Fat, carbs, protein and
 * alcohol sit at x positions 0 to 3, and each has a colour resource looked up through the
 * Koin-injected resource provider.
 */
package se.ixdazo.viktklubb.features.charts.bar.nutritionsmass

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.MacronutrientsGrams

class NutritionsMassBarChartRepository : NutritionsMassBarChartMvp.Repository, KoinComponent {

    /**
     * Koin's inject is lazy, so the provider is resolved on the first getBarData call, not when
     * the repository is created.
     */
    private val res: ContextResourcesProvider by inject()

    override fun getBarData(data: MacronutrientsGrams): BarData {
        val barEntries: ArrayList<BarEntry> = ArrayList()

        // The x positions and their order must match the colour list below, since colours are
        // applied to entries by index.
        barEntries.add(BarEntry(0f, data.fat))
        barEntries.add(BarEntry(1f, data.carbs))
        barEntries.add(BarEntry(2f, data.protein))
        barEntries.add(BarEntry(3f, data.alcohol))

        val barDataSet: BarDataSet = with(BarDataSet(barEntries, "macronutrientsGrams")) {
            colors = listOf(
                res.getColor(R.color.macronutrients_fat),
                res.getColor(R.color.macronutrients_carbohydrates),
                res.getColor(R.color.macronutrients_protein),
                res.getColor(R.color.macronutrients_alcohol)
            )
            // Value labels above bars are hidden, which matches the chart having no x labels or
            // legend.
            setDrawValues(false)

            this
        }
        return BarData(barDataSet)
            .also {
                // Bars sit one x unit apart, so a width of 0.3 leaves a gap of 0.7 between
                // neighbouring bars.
                it.barWidth = 0.3f
            }
    }
}
