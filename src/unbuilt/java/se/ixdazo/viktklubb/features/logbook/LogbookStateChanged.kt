package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.core.compose.StateValue

/**
 * Only a loaded value updates the view; all other states are ignored.
 */
private fun LogbookViewModel.onLogbookStateChanged(value: StateValue<LogbookModel>) = when (value) {
    is StateValue.Value -> updateView(value.value)
    else -> Unit
}
