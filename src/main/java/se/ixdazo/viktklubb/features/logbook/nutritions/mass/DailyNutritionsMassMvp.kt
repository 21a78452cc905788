/*
 * Contracts for the daily macronutrient grams display. The view first receives formatters. It then
 * receives eaten grams, the chart, label colors and recommended grams. The presenter keeps a Day,
 * and a change from updateModel appears only after updateView. Repository adds nothing beyond
 * BaseLegacyRepository.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.MacronutrientsGrams

interface DailyNutritionsMassMvp {

    interface View {
        fun setupRecommendedFatLabel(formatter: CountingTextView.ValueFormatter)
        fun setupRecommendedCarbsLabel(formatter: CountingTextView.ValueFormatter)
        fun setupRecommendedProteinLabel(formatter: CountingTextView.ValueFormatter)
        fun setupValueLabels(formatter: CountingTextView.ValueFormatter)

        /**
         * Colors arrive as resolved color ints, which the presenter looks up through its
         * repository.
         */
        fun setFatGramsLabelColor(textColor: Int)
        fun setCarbsGramsLabelColor(textColor: Int)
        fun setProteinGramsLabelColor(textColor: Int)

        fun updateFatValue(value: Float)
        fun updateCarbsValue(value: Float)
        fun updateProteinValue(value: Float)
        fun updateAlcoholValue(value: Float)

        fun updateChart(macronutrientsGrams: MacronutrientsGrams)

        fun updateFatRecommendedValues(value: Float)

        fun updateCarbsRecommendedValues(value: Float)

        fun updateProteinRecommendedValues(value: Float)
    }

    /**
     * setupView runs once before any update; updateView reads whatever Day updateModel last
     * stored.
     */
    interface Presenter : BasePresenter {
        fun setupView()
        fun updateModel(logbookDay: Day)
        fun updateView()
    }

    interface Repository : BaseLegacyRepository
}
