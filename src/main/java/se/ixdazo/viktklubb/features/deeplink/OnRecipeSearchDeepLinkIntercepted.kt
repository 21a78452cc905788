/*
 * Builds a recipe search event from a deep link's query string and sends it, dated today and using
 * the current time-of-day category.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import se.ixdazo.viktklubb.core.SearchRecipe
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.utils.CategoriesLocal

internal fun DeepLinkInterceptorViewModel.onRecipeSearchDeepLinkIntercepted(uri: Uri) {
    with(uri) {
        val query = getQueryParameter("query").orEmpty()
        // Missing or non-numeric values become null, so the matching filter is left out instead of
        // failing.
        val kcal = getQueryParameter("kcal")?.toIntOrNull()
        val rating = getQueryParameter("rating")?.toIntOrNull()
        val date = Date.now()
        val category = CategoriesLocal.withCurrentTimeOfDay()
        val ratingFilter = if (rating != null) Filter.createMinRatingFilter(rating.toFloat()) else null
        val kcalFilter = if (kcal != null) Filter.createMaxKcalFilter(kcal) else null
        val filterList = listOf(ratingFilter, kcalFilter).mapNotNull { it }
        // With only kcal=500 this holds one max-kcal filter, and with neither parameter the search
        // carries no filter at all.
        val filter = if (filterList.isNotEmpty()) Filters(filterList) else null
        val event = SearchRecipe(category, date, query, filter)

        sendEvent(event)
    }
}
