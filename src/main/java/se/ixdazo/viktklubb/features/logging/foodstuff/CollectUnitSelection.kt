package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem

/**
 * Passes the selected unit on to onUnitSelected.
 */
suspend fun LogFoodstuffViewModel.collectUnitSelection(item: DropdownItem<*>) = onUnitSelected(item)
