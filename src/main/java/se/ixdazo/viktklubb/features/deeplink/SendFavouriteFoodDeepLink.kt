/*
 * Opens the favourite-food screen for a category and day taken from a deep link, and marks the
 * event as coming from a campaign. It needs no repository access, so unlike the copy and summary
 * handlers it does not suspend.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import se.ixdazo.viktklubb.core.OpenFavouriteFood
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

internal fun sendFavouriteFoodDeepLink(model: DeepLinkInterceptorViewModel, uri: Uri) {
    val rawCategory = uri.getQueryParameter("category")
    val rawDay = uri.getQueryParameter("day")

    val day = rawDay?.let { DateUtils.parseApiDateTime(it).toParcelableDate() } ?: Date.now()
    // An absent category falls back to the one for the current time of day; an unrecognised name
    // makes valueOf throw.
    val category = rawCategory?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
        ?: CategoriesLocal.withCurrentTimeOfDay()
    model.sendEvent(OpenFavouriteFood(
        category = category,
        day = day,
        origin = EventOrigin.campaign()
    ))
}
