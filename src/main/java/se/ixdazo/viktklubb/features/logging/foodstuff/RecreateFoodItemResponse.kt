package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Recreates the food item in the repository, moving it from the initial meal and day
 * to the target ones.
 */
suspend fun LogFoodstuffViewModel.prepareRecreateFoodItemResponse(itemToUpdate: FoodItem,
                                                                  targetCategory: SectionCategory,
                                                                  targetDay: Date): LogFoodItemResult {
    // The source meal and day come from initialMeal and initialDay, not from the item; only the
    // target meal and day come from the caller.
    return diaryRepository.recreateFoodItem(
        itemToUpdate,
        initialMeal,
        targetCategory,
        initialDay,
        targetDay,
        origin)
}
