/*
 * Keeps one swipe-refresh indicator composable per articles screen as a stored lambda. Each lambda
 * passes the given SwipeRefreshState and trigger distance unchanged to SwipeRefreshIndicator, with
 * scaling on and the theme's primary colour. The two lambdas are identical, and each sits in its
 * own object, so changing the look on one screen means editing only that screen's object.
 */
package se.ixdazo.viktklubb.features.articles

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.corePrimary

object ComposableSingletons {

    object BookmarkedArticlesActivityKt {
        // Swipe-refresh indicator in the primary theme colour, used by BookmarkedArticlesActivity
        internal var lambda_1: @Composable (SwipeRefreshState, Dp) -> Unit = { state, triggerDistance ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = triggerDistance,
                scale = true,
                contentColor = Colors.corePrimary(),
            )
        }
    }

    object FilteredArticlesActivityKt {
        // Swipe-refresh indicator in the primary theme colour, used by FilteredArticlesActivity
        internal var lambda_1: @Composable (SwipeRefreshState, Dp) -> Unit = { state, triggerDistance ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = triggerDistance,
                scale = true,
                contentColor = Colors.corePrimary(),
            )
        }
    }
}
