/*
 * Fetches frequently logged food items for the view model's selected category.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal suspend fun LoggingHqViewModel.loadFrequentlyLoggedFood(): FrequentlyLoggedFood {
    return diaryRepository.getFrequentlyLoggedFoodItems(category = selectedCategory)
}
