/*
 * A click action that writes false to the shared expanded state, then forwards the click to
 * onCopyClicked.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.MutableState

class ThreeDotsLoggedMealCopyClick(
    private val expanded: MutableState<Boolean>,
    private val onCopyClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onCopyClicked()
    }
}
