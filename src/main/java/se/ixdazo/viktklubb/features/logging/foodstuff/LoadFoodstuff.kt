/*
 * Fetches a foodstuff by id from the food repository and returns it.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff

suspend fun LogFoodstuffViewModel.loadFoodstuff(foodstuffId: Long): Foodstuff {
    return foodRepository.getFoodstuff(foodstuffId)
}
