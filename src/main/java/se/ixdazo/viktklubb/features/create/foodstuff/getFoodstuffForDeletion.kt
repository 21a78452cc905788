/*
 * Fetches a foodstuff by id from the food repository, the same call that loadFoodstuff makes.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun FoodstuffCreatorViewModel.getFoodstuffForDeletion(foodstuffId: Long): Foodstuff {
    return foodRepository.getFoodstuff(foodstuffId)
}
