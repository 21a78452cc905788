/*
 * Passes each emitted alcohol mass to the view model as the alcohol argument of its macronutrient
 * update.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.FlowCollector

class AlcoholMassCollector(
    private val viewModel: FoodstuffCreatorViewModel
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        viewModel.updateMacronutrientsMass(alcohol = value)
    }
}
