/*
 * Returns true while the list's first visible item is index zero, read at each call.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyListState

class YouContentFabVisible(private val listState: LazyListState) : () -> Boolean {
    override fun invoke() = listState.firstVisibleItemIndex == 0
}
