/*
 * Handles a copy-meal deep link by loading the food items logged in the chosen category and day,
 * then sending them in a CopyMeal event. The day and category come from query parameters, with
 * defaults when absent.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.CopyMeal
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

internal suspend fun sendCopyMealDeepLink(model: DeepLinkInterceptorViewModel, uri: Uri) {
    val rawCategory = uri.getQueryParameter("category")
    val rawDay = uri.getQueryParameter("day")

    val day = rawDay?.let { DateUtils.parseApiDateTime(it).toParcelableDate() } ?: Date.now()
    // With no category parameter, the category for the current time of day is used; an
    // unrecognised name throws.
    val category = rawCategory?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
        ?: CategoriesLocal.withCurrentTimeOfDay()
    val foodItems = withContext(Dispatchers.IO) {
        loadFoodItems(model = model, category = category, day = day)
    }
    // An empty list is still sent when nothing is logged.
    model.sendEvent(CopyMeal(category = category, foodItems = foodItems))
}
