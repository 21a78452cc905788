package se.ixdazo.viktklubb.features.logbook.nutritions.calories

import kotlin.math.roundToInt

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.MacronutrientsCalories
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.utils.NumberFormatter

class DailyNutritionsCaloriesPresenter(val view: DailyNutritionsCaloriesMvp.View,
							val repository: DailyNutritionsCaloriesMvp.Repository,
							private var model: Day?) : AbstractPresenter(), DailyNutritionsCaloriesMvp.Presenter {
    /**
     * Empty until updateView runs, so formatters invoked earlier fall back to plain percentages.
     */
    private var calories: MacronutrientsCalories = MacronutrientsCalories.newInstance()
    private var grams: MacronutrientsGrams = MacronutrientsGrams.newInstance()

    override fun updateModel(logbookDay: Day) {
        this.model = logbookDay
    }

    override fun setupView() {
        view.setupHeaderLabel(repository.getString(R.string.label_energy_source_section_header, ""))
        view.setupPieChart(true)
        view.setupKcalLabels(object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String {
                return NumberFormatter().formatRemoveFraction(value)
            }
        })
        view.setupRecommendedFatLabel(object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String {
                // Range is 25%–40% of the kcal passed in, each end scaled by getCorrectedFatValue.
                val first = getCorrectedFatValue(value * 0.25f)   /// fett recommendations 25% -> 40%
                val second = getCorrectedFatValue(value * 0.4f)

                return "${first.roundToInt()} - ${second.roundToInt()}"
            }
        })
        view.setupRecommendedCarbsLabel(object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String {
                val first = getCorrectedCarbsValue(value * 0.45f) // Carbs recommendations  45% -> 60%
                val second = getCorrectedCarbsValue(value * 0.6f)
                return "${first.roundToInt()} - ${second.roundToInt()}"
            }
        })
        view.setupRecommendedProteinLabel(object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String {
                val first = getCorrectedProteinValue(value * 0.1f)   /// Protein recommendations 10% -> 20%
                val second = getCorrectedProteinValue(value * 0.2f)
                return "${first.roundToInt()} - ${second.roundToInt()}"
            }
        })
    }

    /**
     * Scales by logged kcal per gram relative to 9 kcal/g. Example: value 800, fat 500 kcal from
     * 50 g gives 500*800/450 ≈ 888.9; exactly 450 kcal leaves 800.
     */
    private fun getCorrectedFatValue(value: Float): Float {
        // Zero grams returns value unscaled instead of dividing by zero.
        return if (grams.fat != 0f) calories.fat * value / (9f * grams.fat) else value
    }

    /**
     * Same scaling as fat, relative to 4 kcal/g.
     */
    private fun getCorrectedCarbsValue(value: Float): Float {
        return if (grams.carbs != 0f) calories.carbs * value / (4f * grams.carbs) else value
    }

    private fun getCorrectedProteinValue(value: Float): Float {
        return if (grams.protein != 0f) calories.protein * value / (4f * grams.protein) else value
    }

    override fun updateView() {
        // With no model nothing is updated, and calories and grams keep earlier values.
        this.model?.let { day ->
            this.calories = day.meals.macronutrientsCalories
            this.grams = day.meals.macronutrientsGrams
            view.updateChart(day.energyDistribution)
            view.updateFatKcalVale(calories.fat)
            view.updateCarbsKcalValue(calories.carbs)
            view.updateProteinKcalValue(calories.protein)
            view.updateAlcoholKcalValue(calories.alcohol)

            // Only the upper bound is checked: above it uses negative_color, at or below it the
            // default color.
            val baseKcal = day.diet.recommendedKcal
            val maxRecommendedFat: Float = getCorrectedFatValue(baseKcal * 0.4f)
            val maxRecommendedCarbs: Float = getCorrectedCarbsValue(baseKcal * 0.6f)
            val maxRecommendedProtein: Float = getCorrectedProteinValue(baseKcal * 0.2f)

            val fatColor = if (calories.fat > maxRecommendedFat)
                repository.getColor(R.color.negative_color) else repository.getColor(R.color.default_text_color)

            val carbsColor = if (calories.carbs > maxRecommendedCarbs)
                repository.getColor(R.color.negative_color) else repository.getColor(R.color.default_text_color)

            val proteinColor = if (calories.protein > maxRecommendedProtein)
                repository.getColor(R.color.negative_color) else repository.getColor(R.color.default_text_color)

            // Totals are passed; the formatters from setupView turn them into per-nutrient ranges.
            view.updateFatRecommendedKcalValue(baseKcal)
            view.updateCarbsRecommendedKcalValue(baseKcal)
            view.updateProteinRecommendedKcalValue(baseKcal)

            view.setFatKcalLabelColor(fatColor)
            view.setCarbsKcalLabelColor(carbsColor)
            view.setProteinKcalLabelColor(proteinColor)
        }
    }
}
