package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Updates the save button title
 */
suspend fun LogFoodstuffViewModel.onMealSelected(item: DropdownItem<SectionCategory>) =
    updateSaveButtonTitle()
