/*
 * Wraps the Accompanist SwipeRefresh and builds its state from isRefreshing on each recomposition.
 * It passes the library's own trigger distance to a standard SwipeRefreshIndicator.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun SwipeRefresh(isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
  // The named state and indicator arguments match the Accompanist overload, not this wrapper.
  SwipeRefresh(
      state = rememberSwipeRefreshState(isRefreshing = isRefreshing),
      onRefresh = onRefresh,
      indicator = { state, refreshTrigger ->
        SwipeRefreshIndicator(state = state, refreshTriggerDistance = refreshTrigger)
      },
      content = content
  )
}
