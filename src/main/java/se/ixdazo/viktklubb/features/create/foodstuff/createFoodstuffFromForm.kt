/*
 * Builds a new foodstuff through the food repository from the creator form's current state flows
 * and validators, and returns the foodstuff that the repository gives back.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun FoodstuffCreatorViewModel.createFoodstuffFromForm(
    selectedUnit: AmountUnit,
    customUnitName: String,
): Foodstuff {
    // For a volume unit, the foodstuff repository computes gramsPerMilliliter from the
    // grams-per-unit value. For any other unit, null is passed.
    return foodRepository.createFoodstuff(
        foodstuffNameStateFlow.value,
        foodstuffBrandStateFlow.value,
        gramsPerMilliliter = if (selectedUnit.isVolumeUnit) foodstuffRepository.calculateMillilitersFromUnit(
            selectedUnit,
            gramsPerUnitValidator.value
        ) else null,
        kcalPer100g = kcalPer100gValidator.valueOrZero,
        apiUnitName = if (selectedUnit.isCustomUnit) {
            // A custom unit sends the name the user typed instead of the unit's own API name.
            customUnitName
        } else {
            selectedUnit.apiName
        },
        customUnit = foodstuffRepository.makeCustomUnitModel(
            selectedUnit,
            selectedUnitNameStateFlow.value,
            gramsPerUnitValidator.value
        ),
        macronutrientsGrams = macronutrientsPer100gStateFlow.value,
        codeToConnect = codeToConnect,
    )
}
