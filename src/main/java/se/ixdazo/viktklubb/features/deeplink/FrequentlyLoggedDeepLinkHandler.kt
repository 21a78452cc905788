/*
 * Opens the frequently-logged view from a deep link by sending OpenFrequentlyLogged with the
 * requested category and day, and tags the event as coming from a campaign.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import se.ixdazo.viktklubb.core.OpenFrequentlyLogged
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

class FrequentlyLoggedDeepLinkHandler(
    private val uri: Uri,
    private val model: DeepLinkInterceptorViewModel,
) {
    suspend operator fun invoke() {
        val category = uri.getQueryParameter("category")
        // A present day is parsed as an API date-time; a missing one falls back to Date.now().
        val day = uri.getQueryParameter("day")?.let { dateString ->
            DateUtils.parseApiDateTime(dateString).toParcelableDate()
        } ?: Date.now()

        // An absent category falls back to CategoriesLocal.withCurrentTimeOfDay().
        model.sendEvent(OpenFrequentlyLogged(
            category?.uppercase(Locale.ROOT)?.let { SectionCategory.valueOf(it) }
                ?: CategoriesLocal.withCurrentTimeOfDay(), day, EventOrigin.campaign()))
    }
}
