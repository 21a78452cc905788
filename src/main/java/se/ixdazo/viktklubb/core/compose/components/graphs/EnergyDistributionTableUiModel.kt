/*
 * Declares a parameterless composable whose body emits no UI elements.
 */
package se.ixdazo.viktklubb.core.compose.components.graphs

import androidx.compose.runtime.Composable

@Composable
fun EnergyDistributionTableUiModel() {
}
