/*
 * A click action that sets expanded to false first, so the menu state is reset before
 * onSkipMealClicked runs.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.runtime.MutableState

class ThreeDotsEmptyMealSkipClick(
    private val expanded: MutableState<Boolean>,
    private val onSkipMealClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        onSkipMealClicked()
    }
}
