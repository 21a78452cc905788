/*
 * Fetches the food items logged in one category on one day from the view model's repository; the
 * copy-meal deep link calls it on the IO dispatcher.
 */
package se.ixdazo.viktklubb.features.deeplink

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

internal suspend fun loadFoodItems(
    model: DeepLinkInterceptorViewModel,
    category: SectionCategory,
    day: Date
): List<FoodItem> {
    return model.repository.getFoodItemsWithin(category = category, date = day)
}
