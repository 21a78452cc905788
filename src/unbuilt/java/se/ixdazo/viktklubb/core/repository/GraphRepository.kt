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
        // Per-unit values are scaled by amount, so amount 2 doubles every kcal and gram figure.
        val macronutrientsCalories = recipe.macronutrientCalories.multiply(amount)
        val macronutrientsGrams = recipe.macronutrientMass.multiply(amount)
        // The distribution is passed unscaled because only the absolute values depend on amount.
        // Kcal is formatted with 0 decimals and grams with 1.
        return EnergyDistributionGraphUiModel(
            distribution = recipe.energyDistribution,
            carbohydrateKcal = unitFormatter.formatNumber(macronutrientsCalories.carbs, 0),
            proteinKcal = unitFormatter.formatNumber(macronutrientsCalories.protein, 0),
            fatKcal = unitFormatter.formatNumber(macronutrientsCalories.fat, 0),
            alcoholKcal = unitFormatter.formatNumber(macronutrientsCalories.alcohol, 0),
            carbohydrateGrams = unitFormatter.formatNumber(macronutrientsGrams.carbs, 1),
            proteinGrams = unitFormatter.formatNumber(macronutrientsGrams.protein, 1),
            fatGrams = unitFormatter.formatNumber(macronutrientsGrams.fat, 1),
            alcoholGrams = unitFormatter.formatNumber(macronutrientsGrams.alcohol, 1),
        )
    }

    fun getFoodstuffMacronutrientsTableData(
        foodstuff: Foodstuff
    ) = with(unitFormatter) {
        // Gram values come from macronutrientsShare while the percentages come from
        // macronutrientsPerUnit. Changing one source leaves the other column unchanged.
        FoodstuffMacronutrientsTableData(
            kcal100Grams = kcal(foodstuff.kcalPer100g),
            carbsGrams = g(foodstuff.macronutrientsShare.carbohydratePercent, 1),
            percentCarbs = foodstuff.macronutrientsPerUnit.percentCarbs,
            proteinGrams = g(foodstuff.macronutrientsShare.proteinPercent, 1),
            percentProtein = foodstuff.macronutrientsPerUnit.percentProtein,
            fatGrams = g(foodstuff.macronutrientsShare.fatPercent, 1),
            percentFat = foodstuff.macronutrientsPerUnit.percentFat,
            alcoholGrams = g(foodstuff.macronutrientsShare.alcoholPercent, 1),
            percentAlcohol = foodstuff.macronutrientsPerUnit.percentAlcohol,
        )
    }
}
