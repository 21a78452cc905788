/*
 * Declares the contract for the daily energy-source section. The presenter pushes each
 * macronutrient's kilocalories, the day's recommended kcal, label colours and chart data into the
 * view. Label text comes from formatters that the presenter hands over in setupView. The
 * repository adds nothing to the shared legacy repository contract, and the presenter draws
 * strings and colours from it.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.calories

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.EnergyDistribution

interface DailyNutritionsCaloriesMvp {
    interface View {
        fun updateChart(energyDistribution: EnergyDistribution)
        fun setupPieChart(showValueLabels: Boolean)

        fun updateCarbsKcalValue(carbohydrates: Float)
        fun updateFatKcalVale(fat: Float)
        fun updateProteinKcalValue(protein: Float)
        fun updateAlcoholKcalValue(alcohol: Float)

        /**
         * These receive the day's total recommended kcal, not a per-nutrient figure; the formatter
         * installed by the matching setupRecommended label method turns it into a range.
         */
        fun updateCarbsRecommendedKcalValue(recommendedKcal: Float)
        fun updateFatRecommendedKcalValue(recommendedKcal: Float)
        fun updateProteinRecommendedKcalValue(recommendedKcal: Float)

        fun setCarbsKcalLabelColor(correctColor: Int)
        fun setFatKcalLabelColor(correctColor: Int)
        fun setProteinKcalLabelColor(correctColor: Int)

        fun setupHeaderLabel(headerText: String)
        fun setupKcalLabels(valueFormatter: CountingTextView.ValueFormatter)
        fun setupRecommendedFatLabel(valueFormatter: CountingTextView.ValueFormatter)
        fun setupRecommendedCarbsLabel(valueFormatter: CountingTextView.ValueFormatter)
        fun setupRecommendedProteinLabel(valueFormatter: CountingTextView.ValueFormatter)
    }

    interface Presenter : BasePresenter {
        fun updateView()
        fun setupView()
        /**
         * Only replaces the day; nothing is redrawn until updateView runs.
         */
        fun updateModel(logbookDay: Day)
    }

    interface Repository : BaseLegacyRepository
}
