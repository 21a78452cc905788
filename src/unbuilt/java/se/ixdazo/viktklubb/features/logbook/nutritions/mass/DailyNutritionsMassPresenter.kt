package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.utils.NumberFormatter

/**
 * model may be null until updateModel is called; updateView does nothing while it is null.
 */
class DailyNutritionsMassPresenter(
    val view: DailyNutritionsMassMvp.View,
    val repository: DailyNutritionsMassMvp.Repository,
    private var model: Day?
) : AbstractPresenter(), DailyNutritionsMassMvp.Presenter {

    override fun updateModel(logbookDay: Day) {
        this.model = logbookDay
    }

    override fun setupView() {
        // Ranges are shares of recommended kcal: fat 25–40%, carbs 45–60%, protein 10–20%. The
        // color checks in updateView reuse the upper bounds, so change both together.
        view.setupRecommendedFatLabel(RecommendedNutritionMassCountingValueFormatter(0.25F, 0.4F))
        view.setupRecommendedCarbsLabel(RecommendedNutritionMassCountingValueFormatter(0.45F, 0.6F))
        view.setupRecommendedProteinLabel(
            RecommendedNutritionMassCountingValueFormatter(
                0.1F,
                0.2F
            )
        )
        view.setupValueLabels(object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String = NumberFormatter().formatRemoveFraction(value)
        })
    }

    override fun updateView() {
        // Null at first, because the view constructs the presenter with no model.
        model?.let {
            val macronutrientsGrams = it.meals.macronutrientsGrams
            val diet = it.diet

            view.updateChart(macronutrientsGrams)

            view.updateFatValue(macronutrientsGrams.fat)
            view.updateCarbsValue(macronutrientsGrams.carbs)
            view.updateProteinValue(macronutrientsGrams.protein)
            view.updateAlcoholValue(macronutrientsGrams.alcohol)

            // Grams from kcal: fat has 9 kcal per gram, carbs and protein 4
            val recommendedFatValue = diet.recommendedKcal / 9.0F
            val recommendedCarbsValue = diet.recommendedKcal / 4.0F
            val recommendedProteinValue = diet.recommendedKcal / 4.0F

            // Marked negative only when strictly above the upper bound. At 1800 kcal that is above
            // 80 g fat; exactly 80 g stays default.
            val fatColor =
                if (macronutrientsGrams.fat > 0.4F * recommendedFatValue) repository.getColor(R.color.negative_color) else repository.getColor(
                    R.color.default_text_color
                )
            val carbsColor =
                if (macronutrientsGrams.carbs > 0.6F * recommendedCarbsValue) repository.getColor(R.color.negative_color) else repository.getColor(
                    R.color.default_text_color
                )
            val proteinColor =
                if (macronutrientsGrams.protein > 0.2F * recommendedProteinValue) repository.getColor(R.color.negative_color) else repository.getColor(
                    R.color.default_text_color
                )

            view.setFatGramsLabelColor(fatColor)
            view.setCarbsGramsLabelColor(carbsColor)
            view.setProteinGramsLabelColor(proteinColor)

            view.updateFatRecommendedValues(recommendedFatValue)
            view.updateCarbsRecommendedValues(recommendedCarbsValue)
            view.updateProteinRecommendedValues(recommendedProteinValue)
        }
    }

}
