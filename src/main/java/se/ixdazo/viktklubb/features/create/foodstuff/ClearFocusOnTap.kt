/*
 * Turns a tap callback that receives an Offset into a call that clears focus, ignoring where the
 * tap landed.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ClearFocusOnTap(
    private val focusManager: FocusManager
): (Offset) -> Unit {
    override operator fun invoke(offset: Offset) = focusManager.clearFocus()
}
