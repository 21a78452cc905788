package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.model.Foodstuff

/**
 * Updates the view with the foodstuff, if the state holds one.
 */
suspend fun LogFoodstuffViewModel.onFoodstuffState(state: StateValue<Foodstuff>) {
    // When the state holds no value, the view is left unchanged.
    state.valueOrNull?.let { updateView(it) }
}
