/*
 * A click action usable wherever a () -> Unit is expected: it sets expanded to false, then calls
 * onQuickLogClicked.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.MutableState

class ThreeDotsLoggedMealQuickLogClick(
    private val expanded: MutableState<Boolean>,
    private val onQuickLogClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onQuickLogClicked()
    }
}
