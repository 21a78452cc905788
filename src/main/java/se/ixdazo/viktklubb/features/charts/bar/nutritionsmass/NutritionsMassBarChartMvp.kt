/*
 * Defines the MVP contract for the macronutrient bar chart: View draws, Presenter keeps the
 * current grams and drives loading, and Repository maps grams to BarData.
 */
package se.ixdazo.viktklubb.features.charts.bar.nutritionsmass

import com.github.mikephil.charting.data.BarData

import se.ixdazo.viktklubb.model.MacronutrientsGrams

interface NutritionsMassBarChartMvp {

    interface View {

        fun loadView(data: MacronutrientsGrams)

        fun setupChart()

        fun updateChart(data: BarData)
    }

    interface Presenter {

        fun setupView()

        fun updateModel(data: MacronutrientsGrams)

        fun loadChart()
    }

    interface Repository {

        fun getBarData(data: MacronutrientsGrams): BarData
    }
}
