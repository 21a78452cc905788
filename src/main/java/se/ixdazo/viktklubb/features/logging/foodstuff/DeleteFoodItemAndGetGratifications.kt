/*
 * Deletes the current food item from the selected day and meal and returns the resulting
 * gratifications; throws NullPointerException when foodItem is null.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.ReceivedGratifications

suspend fun LogFoodstuffViewModel.deleteFoodItemAndGetGratifications(): ReceivedGratifications {
    return diaryRepository.deleteFoodItem(
        foodItem!!,
        selectedDay,
        selectedMeal,
        EventOrigin.button("Item view delete")
    )
}
