/*
 * Copies each emitted set of macronutrient grams into the view model's validators, writing carbs,
 * protein, fat and alcohol, in that order, into four separate validator values.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.FlowCollector

import se.ixdazo.viktklubb.model.MacronutrientsGrams

class ValidatorsCollector(
    private val viewModel: FoodstuffCreatorViewModel
) : FlowCollector<MacronutrientsGrams> {

    override suspend fun emit(value: MacronutrientsGrams) {
        viewModel.carbsPer100gValidator.value = value.carbs
        viewModel.proteinPer100gValidator.value = value.protein
        viewModel.fatPer100gValidator.value = value.fat
        viewModel.alcohol100gValidator.value = value.alcohol
    }
}
