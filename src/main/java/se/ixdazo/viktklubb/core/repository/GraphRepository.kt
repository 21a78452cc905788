/*
 * Turns recipe and foodstuff nutrition data into display-ready models for the energy distribution
 * graph and the macronutrient table, formatting numbers through the injected UnitFormatter. The
 * recipe path scales the recipe's macronutrient calories and grams by the chosen amount before
 * formatting, while the foodstuff path formats stored values directly. The formatter is the only
 * state, so the two methods can be called in any order.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.compose.components.graphs.EnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffMacronutrientsTableData
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.utils.UnitFormatter

class GraphRepository(private val unitFormatter: UnitFormatter) {

    fun getEnergyDistributionGraphUiModel(
        amount: Float, recipe: Recipe
    ): EnergyDistributionGraphUiModel {
        // Scaling happens before formatting, so rounding applies to the final totals;
        // energyDistribution is passed on without scaling by amount.
        val macronutrientsCalories = recipe.macronutrientCalories.multiply(amount)
        val macronutrientsGrams = recipe.macronutrientMass.multiply(amount)
        // Calories are formatted with zero decimals and grams with one, so with one decimal a fat
        // mass of 12.34 shows as 12.3.
        return EnergyDistributionGraphUiModel(
            energyDistribution = recipe.energyDistribution,
            carbsKcalText = unitFormatter.formatNumber(macronutrientsCalories.carbs, 0),
            proteinKcalText = unitFormatter.formatNumber(macronutrientsCalories.protein, 0),
            fatKcalText = unitFormatter.formatNumber(macronutrientsCalories.fat, 0),
            alcoholKcalText = unitFormatter.formatNumber(macronutrientsCalories.alcohol, 0),
            carbsGramsText = unitFormatter.formatNumber(macronutrientsGrams.carbs, 1),
            proteinGramsText = unitFormatter.formatNumber(macronutrientsGrams.protein, 1),
            fatGramsText = unitFormatter.formatNumber(macronutrientsGrams.fat, 1),
            alcoholGramsText = unitFormatter.formatNumber(macronutrientsGrams.alcohol, 1),
        )
    }

    fun getFoodstuffMacronutrientsTableData(
        foodstuff: Foodstuff
    ) = with(unitFormatter) {
        // Inside with(unitFormatter), kcal and g resolve to formatter methods; the mass texts come
        // from macronutrientsShare and the percent fields from macronutrientsPerUnit, so the two
        // columns draw on different sources.
        FoodstuffMacronutrientsTableData(
            kcalText = kcal(foodstuff.kcalPer100g),
            carbsMassText = g(foodstuff.macronutrientsShare.carbohydratePercent, 1),
            carbsPercent = foodstuff.macronutrientsPerUnit.getPercentCarbs(),
            proteinMassText = g(foodstuff.macronutrientsShare.proteinPercent, 1),
            proteinPercent = foodstuff.macronutrientsPerUnit.getPercentProtein(),
            fatMassText = g(foodstuff.macronutrientsShare.fatPercent, 1),
            fatPercent = foodstuff.macronutrientsPerUnit.getPercentFat(),
            alcoholMassText = g(foodstuff.macronutrientsShare.alcoholPercent, 1),
            alcoholPercent = foodstuff.macronutrientsPerUnit.getPercentAlcohol(),
        )
    }
}
