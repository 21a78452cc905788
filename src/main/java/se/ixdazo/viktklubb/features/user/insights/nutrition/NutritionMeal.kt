/*
 * Holds one meal category's macronutrient totals in grams and kcal, plus their percentage shares.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import se.ixdazo.viktklubb.model.SectionCategory

data class NutritionMeal(
    val meal: SectionCategory,
    val grams: Nutritions,
    val kcal: Nutritions,
    val gramsPercent: Nutritions,
    val kcalPercent: Nutritions,
)
