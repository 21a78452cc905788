package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun FoodstuffCreatorViewModel.createFoodstuffFromForm(
    selectedUnit: AmountUnit,
    customUnitName: String,
): Foodstuff {
    // Volume units send a milliliter equivalence and other units send null. A missing kcal value
    // is sent as zero.
    return foodRepository.createFoodstuff(
        foodstuffNameStateFlow.value,
        foodstuffBrandStateFlow.value,
        gramsToMillilitersEquivalence = if (selectedUnit.isVolumeUnit) foodstuffRepository.calculateMillilitersFromUnit(
            selectedUnit,
            gramsPerUnitValidator.value
        ) else null,
        kcalPer100Grams = kcalPer100gValidator.valueOrZero,
        unitName = if (selectedUnit.isCustomUnit) {
            // Custom units send the user's typed name instead of an API name.
            customUnitName
        } else {
            selectedUnit.apiName
        },
        customUnit = foodstuffRepository.makeCustomUnitModel(
            selectedUnit,
            selectedUnitNameStateFlow.value,
            gramsPerUnitValidator.value
        ),
        macronutrientsPer100Grams = macronutrientsPer100gStateFlow.value,
        codeToConnect = codeToConnect,
    )
}
