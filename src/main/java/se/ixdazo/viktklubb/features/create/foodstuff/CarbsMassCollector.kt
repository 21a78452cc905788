/*
 * Passes each emitted carbs mass to the view model as the carbs argument of its macronutrient
 * update.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.FlowCollector

class CarbsMassCollector(
    private val viewModel: FoodstuffCreatorViewModel
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        viewModel.updateMacronutrientsMass(carbs = value)
    }
}
