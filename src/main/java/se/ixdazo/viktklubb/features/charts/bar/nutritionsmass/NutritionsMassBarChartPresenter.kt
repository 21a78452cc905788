/*
 * Holds the latest MacronutrientsGrams in a mutable field and relays between view and repository.
 * It keeps no other state, so the result of loadChart depends only on the last updateModel call.
 */
package se.ixdazo.viktklubb.features.charts.bar.nutritionsmass

import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.MacronutrientsGrams

class NutritionsMassBarChartPresenter(
    val view: NutritionsMassBarChartMvp.View,
    val repository: NutritionsMassBarChartMvp.Repository,
    var macronutrientsGrams: MacronutrientsGrams
) : AbstractPresenter(), NutritionsMassBarChartMvp.Presenter {

    override fun setupView() {
        view.setupChart()
    }

    override fun updateModel(data: MacronutrientsGrams) {
        macronutrientsGrams = data
    }

    /**
     * The repository builds new BarData from the stored grams on every call, and the view replaces
     * its data with it.
     */
    override fun loadChart() {
        view.updateChart(repository.getBarData(macronutrientsGrams))
    }
}
