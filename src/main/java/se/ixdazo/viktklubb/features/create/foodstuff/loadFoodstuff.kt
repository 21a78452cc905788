/*
 * Fetches a foodstuff by id from the view model's food repository and returns it.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun FoodstuffCreatorViewModel.loadFoodstuff(foodstuffId: Long): Foodstuff {
    return foodRepository.getFoodstuff(foodstuffId)
}
