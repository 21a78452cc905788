/*
 * Ignores the emitted integer itself and only asks the view model to recompute its save button
 * state.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import kotlinx.coroutines.flow.FlowCollector

class SaveButtonStateCollector(private val viewModel: FoodstuffCreatorViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel.updateSaveButtonState()
    }
}
