/*
 * Turns an activity search deep link into a SearchActivity event on the view model, without any
 * repository lookup.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import se.ixdazo.viktklubb.core.SearchActivity
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.date.DateUtils

internal fun sendActivitySearchDeepLink(model: DeepLinkInterceptorViewModel, uri: Uri) {
    val rawDay = uri.getQueryParameter("day")
    // A missing query becomes an empty search string.
    val query = uri.getQueryParameter("query") ?: ""
    // Without a day parameter the search targets today.
    val day = rawDay?.let { DateUtils.parseApiDateTime(it).toParcelableDate() } ?: Date.now()
    model.sendEvent(SearchActivity(day = day, query = query))
}
