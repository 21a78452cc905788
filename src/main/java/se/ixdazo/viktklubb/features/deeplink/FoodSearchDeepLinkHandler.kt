/*
 * Turns a food-search deep link into a SearchFood event sent through the view model, filling in a
 * default for each missing parameter.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import se.ixdazo.viktklubb.core.SearchFood
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

class FoodSearchDeepLinkHandler(
    private val uri: Uri,
    private val model: DeepLinkInterceptorViewModel,
) {
    suspend operator fun invoke() {
        val category = uri.getQueryParameter("category")
        // With no day parameter, Date.now() is used.
        val day = uri.getQueryParameter("day")?.let { dateString ->
            DateUtils.parseApiDateTime(dateString).toParcelableDate()
        } ?: Date.now()
        // A missing query becomes an empty string rather than null.
        val query = uri.getQueryParameter("query") ?: ""

        // The category is uppercased with Locale.ROOT, so "lunch" is looked up as "LUNCH" whatever
        // the device locale; if the category is absent, the current time of day picks one.
        model.sendEvent(
            SearchFood(
                category?.uppercase(Locale.ROOT)?.let { SectionCategory.valueOf(it) }
                    ?: CategoriesLocal.withCurrentTimeOfDay(), day, query
            )
        )
    }
}
