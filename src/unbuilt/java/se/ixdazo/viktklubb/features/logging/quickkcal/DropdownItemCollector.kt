package se.ixdazo.viktklubb.features.logging.quickkcal

import kotlinx.coroutines.flow.FlowCollector
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

private class DropdownItemCollector(private val viewModel: LogQuickKcalViewModel) :
    FlowCollector<DropdownItem<*>> {
    /**
     * The emitted value is ignored, and only the save button title is refreshed.
     */
    override suspend fun emit(value: DropdownItem<*>) {
        viewModel.updateSaveButtonTitle()
    }
}
