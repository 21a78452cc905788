/*
 * Marks a foodstuff as favourite by id and returns the repository's updated foodstuff.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff

suspend fun LogFoodstuffViewModel.addFoodstuffToFavouritesUpdate(foodstuff: Foodstuff): Foodstuff {
    return foodRepository.addFoodstuffToFavourites(foodstuff.id)
}
