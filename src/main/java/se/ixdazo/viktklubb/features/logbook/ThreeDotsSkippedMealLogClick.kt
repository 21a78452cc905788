/*
 * A click action that clears the shared expanded flag first, then calls onLogClicked with no
 * arguments.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.MutableState

class ThreeDotsSkippedMealLogClick(
    private val expanded: MutableState<Boolean>,
    private val onLogClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onLogClicked()
    }
}
