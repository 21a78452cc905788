/*
 * Hides the software keyboard while a lazy list scrolls. It compares the first visible item's
 * offset with the value stored during the previous composition.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun LazyListState.closeKeyboardOnScroll(): LazyListState {
    val prevScrollOffset = remember { mutableStateOf(firstVisibleItemScrollOffset) }
    val difference = firstVisibleItemScrollOffset - prevScrollOffset.value
    prevScrollOffset.value = firstVisibleItemScrollOffset
    // Moves of 5 pixels or less are ignored: an offset change from 100 to 104 keeps the keyboard
    // open, while 100 to 110 hides it.
    if (Math.abs(difference) > 5) {
        LocalSoftwareKeyboardController.current?.hide()
    }
    return this
}
