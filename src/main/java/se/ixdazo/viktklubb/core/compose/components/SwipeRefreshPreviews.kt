/*
 * Defines one composable lambda that draws only the swipe-refresh indicator, taking its refresh
 * state and trigger distance as arguments.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.corePrimary

/**
 * Scaling is turned on, and the content color is read from the theme's primary color each time
 * this is composed.
 */
private val swipeRefreshPreview1: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = refreshTrigger,
        scale = true,
        contentColor = Colors.corePrimary()
    )
}
