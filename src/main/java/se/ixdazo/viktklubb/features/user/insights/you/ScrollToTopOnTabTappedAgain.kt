/*
 * Animates the list back to its first item when the event is a repeated tab tap; any other event,
 * including null, is ignored.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyListState

import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain

/**
 * Suspends until the scroll animation ends, so it must be called from a coroutine.
 */
internal suspend fun YouFragment.scrollToTopOnTabTappedAgain(stateEvent: Any?, listState: LazyListState) {
    if (stateEvent is NavigationTabTappedAgain) {
        listState.animateScrollToItem(0)
    }
}
