package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.features.logging.BasicFoodData
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LogFoodItemResult

/**
 * Logs the food item built from the given data in the diary repository.
 */
suspend fun LogFoodstuffViewModel.loggedFoodstuffResponse(
    foodData: BasicFoodData
): LogFoodItemResult = diaryRepository.logFoodItem(
    FoodItem.withFoodItemBasicData(foodData),
    selectedDay,
    selectedMeal,
    origin
)
