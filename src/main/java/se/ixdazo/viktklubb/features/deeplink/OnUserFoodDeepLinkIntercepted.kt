/*
 * Opens the user-food screen for the meal category and day given in a deep link, with a campaign
 * origin, falling back to today and the current time-of-day category.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import se.ixdazo.viktklubb.core.OpenUserFood
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

internal fun DeepLinkInterceptorViewModel.onUserFoodDeepLinkIntercepted(uri: Uri) {
    with(uri) {
        val rawCategory = getQueryParameter("category")
        val rawDay = getQueryParameter("day")


        // The day must use the API date-time format, and parse errors are not caught here.
        val date = rawDay?.let { DateUtils.parseApiDateTime(it).toParcelableDate() } ?: Date.now()


        // Locale.ROOT keeps the uppercasing independent of device language, and a name matching no
        // constant makes valueOf throw.
        val category = if (rawCategory == null) CategoriesLocal.withCurrentTimeOfDay() else {
            SectionCategory.valueOf(rawCategory.uppercase(Locale.ROOT))
        }

        val event = OpenUserFood(
            category = category,
            day = date,
            origin = EventOrigin.campaign(),
        )

        sendEvent(event)
    }
}
