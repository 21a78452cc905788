/*
 * Reads the key of the last visible list item and reports it to the callback; a null key reports
 * nothing.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.State

internal fun YouFragment.notifyLastVisibleContent(
    lastVisibleItemKeyState: State<YouContentId?>,
    onContentCameToView: (YouContentId) -> Unit
) {
    val lastVisibleItemKey = lastVisibleItemKeyState.value
    if (lastVisibleItemKey != null) {
        onContentCameToView(lastVisibleItemKey)
    }
}
