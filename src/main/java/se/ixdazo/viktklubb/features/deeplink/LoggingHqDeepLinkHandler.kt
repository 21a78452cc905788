/*
 * Opens logging HQ from a deep link by sending OpenLoggingHq with a category and day read from the
 * URI.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import se.ixdazo.viktklubb.core.OpenLoggingHq
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

class LoggingHqDeepLinkHandler(
    private val uri: Uri,
    private val model: DeepLinkInterceptorViewModel,
) {
    suspend operator fun invoke() {
        val category = uri.getQueryParameter("category")
        // A missing day defaults to Date.now(); a present one is parsed as an API date-time.
        val day = uri.getQueryParameter("day")?.let { dateString ->
            DateUtils.parseApiDateTime(dateString).toParcelableDate()
        } ?: Date.now()

        // The category is uppercased with Locale.ROOT before the lookup; with no category, the
        // current time of day picks one.
        model.sendEvent(
            OpenLoggingHq(
                category?.uppercase(Locale.ROOT)?.let { SectionCategory.valueOf(it) }
                    ?: CategoriesLocal.withCurrentTimeOfDay(), day
            )
        )
    }
}
