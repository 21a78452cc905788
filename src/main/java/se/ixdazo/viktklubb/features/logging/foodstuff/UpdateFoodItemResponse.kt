/*
 * Hands an edited food item to the diary repository's update call and returns its result as is,
 * passing no initial meal, initial day or origin, unlike the recreate path.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Delegates the food item update response to the repository class
 */
suspend fun LogFoodstuffViewModel.prepareUpdateFoodItemResponse(targetDay: Date,
                                                                targetCategory: SectionCategory,
                                                                itemToUpdate: FoodItem): LogFoodItemResult {
    // The repository takes day, category, then item, which is not this function's parameter order.
    return diaryRepository.updateFoodItem(
        targetDay,
        targetCategory,
        itemToUpdate
    )
}
