/*
 * Removes a foodstuff from favourites by id and returns the repository's updated foodstuff.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff

suspend fun LogFoodstuffViewModel.removeFoodstuffFromFavouritesUpdate(foodstuff: Foodstuff): Foodstuff {
    return foodRepository.removeFoodstuffFromFavourites(foodstuff.id)
}
