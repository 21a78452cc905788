/*
 * Checks each emitted set of macronutrient grams with the view model's validation and, when
 * validation returns false, sets the view model's exceeding-100 disclaimer flag to true.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.FlowCollector

import se.ixdazo.viktklubb.model.MacronutrientsGrams

class ExceedingDisclaimerCollector(
    private val viewModel: FoodstuffCreatorViewModel
) : FlowCollector<MacronutrientsGrams> {

    override suspend fun emit(value: MacronutrientsGrams) {
        val isOkDistribution = viewModel.validateMacronutrientsInput(value)
        // Only raises the disclaimer; it is never cleared here
        if (!isOkDistribution) {
            viewModel.showMacronutrientsExceeding100Disclaimer.value = true
        }
    }
}
