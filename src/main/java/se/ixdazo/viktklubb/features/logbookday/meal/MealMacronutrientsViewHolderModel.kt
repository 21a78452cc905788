/*
 * Wraps a meal's macronutrient calories in a list-row model whose getters turn each nutrient into
 * a rounded kcal number and a rounded percentage.
 */
package se.ixdazo.viktklubb.features.logbookday.meal

import kotlin.math.roundToInt

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.model.MacronutrientsCalories

data class MealMacronutrientsViewHolderModel(
    val title: String,
    val kcal: MacronutrientsCalories
) : ViewHolderModel {
    /**
     * Any two instances count as the same row, and isContentTheSame then compares title and kcal
     * through data-class equality.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean = other is MealMacronutrientsViewHolderModel
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    val fatKcalText: String get() = kcal.fat.roundToInt().toString()
    val carbsKcalText: String get() = kcal.carbs.roundToInt().toString()
    val proteinKcalText: String get() = kcal.protein.roundToInt().toString()
    val alcoholKcalText: String get() = kcal.alcohol.roundToInt().toString()
    /**
     * Percent values are treated as fractions: 0.347 becomes 34.7, rounds to 35 and shows as
     * "35%".
     */
    val fatPercentText: String get() = (kcal.fatPercent * 100f).roundToInt().toString() + "%"
    val carbsPercentText: String get() = (kcal.carbohydratesPercent * 100f).roundToInt().toString() + "%"
    val proteinPercentText: String get() = (kcal.proteinPercent * 100f).roundToInt().toString() + "%"
    val alcoholPercentText: String get() = (kcal.alcoholPercent * 100f).roundToInt().toString() + "%"
    /**
     * Alcohol under 0.5 kcal rounds to 0, so hasAlcohol is false whenever alcoholKcalText would
     * read "0".
     */
    val hasAlcohol: Boolean get() = kcal.alcohol.roundToInt() > 0
}
