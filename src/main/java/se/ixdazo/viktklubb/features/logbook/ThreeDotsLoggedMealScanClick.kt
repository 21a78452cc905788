/*
 * A click action that resets the expanded state to false before handing control to onScanClicked.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.MutableState

class ThreeDotsLoggedMealScanClick(
    private val expanded: MutableState<Boolean>,
    private val onScanClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onScanClicked()
    }
}
