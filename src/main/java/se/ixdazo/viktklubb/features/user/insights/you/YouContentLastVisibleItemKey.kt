/*
 * Returns the key of the last visible list item when it is a YouContentId, otherwise null,
 * including for unkeyed items or an empty list.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyListState

class YouContentLastVisibleItemKey(private val listState: LazyListState) : () -> YouContentId? {
    override fun invoke() = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.key as? YouContentId
}
