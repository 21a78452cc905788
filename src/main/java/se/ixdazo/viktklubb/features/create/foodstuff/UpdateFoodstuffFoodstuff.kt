/*
 * Sends the form's current state to the food repository as an update of the existing foodstuff,
 * which needs foodstuffId to be set.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.AmountUnit

internal suspend fun FoodstuffCreatorViewModel.updateFoodstuffFoodstuff(selectedUnit: AmountUnit, customUnitName: String) = foodRepository.updateFoodstuff(
    foodstuffId = foodstuffId!!,
    name = foodstuffNameStateFlow.value,
    brandName = foodstuffBrandStateFlow.value,
    gramsPerMilliliter = if (selectedUnit.isVolumeUnit) {
        // For a volume unit, the repository converts the grams-per-unit field into the value sent
        // as gramsPerMilliliter; every other unit sends null.
        foodstuffRepository.calculateMillilitersFromUnit(selectedUnit, gramsPerUnitValidator.value)
    }
    else {
        null
    },
    kcalPer100g = kcalPer100gValidator.valueOrZero,
    apiUnitName = if (selectedUnit.isCustomUnit) {
        // A custom unit sends the typed name as its API unit name, and every other unit sends its
        // apiName.
        customUnitName
    }
    else {
        selectedUnit.apiName
    },
    customUnit = foodstuffRepository.makeCustomUnitModel(
        unit = selectedUnit,
        unitName = selectedUnitNameStateFlow.value,
        gramsPerUnit = gramsPerUnitValidator.value,
    ),
    macronutrientsGrams = macronutrientsPer100gStateFlow.value,
)
