/*
 * Fetches suggested meals for the view model's selected category from the diary.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal suspend fun LoggingHqViewModel.loadSuggestedMeals(): SuggestedMealsResult {
    return diaryRepository.getSuggestedMeals(mealCategory = selectedCategory)
}
