package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.AmountUnit

/**
 * The non-null assertion throws when no foodstuffId is set, so this only applies to editing an
 * existing foodstuff.
 */
internal suspend fun FoodstuffCreatorViewModel.updateFoodstuffFoodstuff(selectedUnit: AmountUnit, customUnitName: String) = foodRepository.updateFoodstuff(
    foodstuffId = foodstuffId!!,
    foodstuffName = foodstuffNameStateFlow.value,
    foodstuffBrand = foodstuffBrandStateFlow.value,
    millilitersFromSelectedUnit = if (selectedUnit.isVolumeUnit) {
        foodstuffRepository.calculateMillilitersFromUnit(selectedUnit, gramsPerUnitValidator.value)
    }
    else {
        null
    },
    kcalPer100g = kcalPer100gValidator.valueOrZero,
    kcalUnitAbbreviation = if (selectedUnit.isCustomUnit) {
        customUnitName
    }
    else {
        selectedUnit.apiName
    },
    customUnitModel = foodstuffRepository.makeCustomUnitModel(
        unit = selectedUnit,
        customUnitName = selectedUnitNameStateFlow.value,
        gramsPerCustomUnit = gramsPerUnitValidator.value,
    ),
    macronutrientsPer100gModel = macronutrientsPer100gStateFlow.value,
)
