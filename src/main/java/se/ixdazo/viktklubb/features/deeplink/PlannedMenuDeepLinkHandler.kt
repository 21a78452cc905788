/*
 * Opens the planned menu for a deep-linked day by sending OpenPlannedMenu.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import se.ixdazo.viktklubb.core.OpenPlannedMenu
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.date.DateUtils

class PlannedMenuDeepLinkHandler(
    private val uri: Uri,
    private val model: DeepLinkInterceptorViewModel,
) {
    suspend operator fun invoke() {
        // The day parameter is parsed as an API date-time and turned into a parcelable Date;
        // without it, Date.now() is used.
        val day = uri.getQueryParameter("day")?.let { dateString ->
            DateUtils.parseApiDateTime(dateString).toParcelableDate()
        } ?: Date.now()

        model.sendEvent(OpenPlannedMenu(day))
    }
}
