/*
 * Asks the view model's repository whether anything is logged for one category on one day,
 * suspending until it answers.
 */
package se.ixdazo.viktklubb.features.deeplink

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun isAnythingLoggedInCategoryDay(
    model: DeepLinkInterceptorViewModel,
    category: SectionCategory,
    day: Date
): Boolean {
    return model.repository.isAnythingLoggedWithin(category = category, date = day)
}
