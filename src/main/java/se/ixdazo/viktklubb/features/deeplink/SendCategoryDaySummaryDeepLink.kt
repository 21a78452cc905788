/*
 * Routes a category-day deep link to the meal day summary when something is already logged, and
 * otherwise to the logging screen for that category and day. The day and category come from query
 * parameters, with defaults when absent.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.net.Uri
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.OpenLoggingHq
import se.ixdazo.viktklubb.core.OpenMealDaySummary
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.utils.date.DateUtils

internal suspend fun sendCategoryDaySummaryDeepLink(model: DeepLinkInterceptorViewModel, uri: Uri) {
    val rawCategory = uri.getQueryParameter("category")
    val rawDay = uri.getQueryParameter("day")

    val day = rawDay?.let { DateUtils.parseApiDateTime(it).toParcelableDate() } ?: Date.now()
    // The name is upper-cased with the root locale before enum lookup, so case does not matter. An
    // unknown name makes valueOf throw.
    val category = rawCategory?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }
        ?: CategoriesLocal.withCurrentTimeOfDay()
    // The repository check runs on the IO dispatcher; the event is sent after it returns.
    val isLogged = withContext(Dispatchers.IO) {
        isAnythingLoggedInCategoryDay(model, category, day)
    }
    if (isLogged) {
        model.sendEvent(OpenMealDaySummary(category = category, day = day))
    } else {
        model.sendEvent(OpenLoggingHq(category = category, day = day))
    }
}
