/*
 * Animates the list back to its first item only when the event is a NavigationTabTappedAgain; null
 * or any other value does nothing.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.lazy.LazyListState
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain

suspend fun scrollToTopOnTabTappedAgain(
    extraStateEvent: Any?,
    listState: LazyListState
) {
    if (extraStateEvent is NavigationTabTappedAgain) {
        listState.animateScrollToItem(0)
    }
}
