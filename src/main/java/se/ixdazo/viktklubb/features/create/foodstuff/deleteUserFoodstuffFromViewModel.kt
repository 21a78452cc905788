/*
 * Deletes a user foodstuff by id through the view model's food repository.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

internal suspend fun FoodstuffCreatorViewModel.deleteUserFoodstuffFromViewModel(foodstuffId: Long) {
    foodRepository.deleteUserFoodstuff(foodstuffId)
}
