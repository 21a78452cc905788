package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.Recipe

class AddRecipeToFavouritesUpdatedRecipe internal constructor(
    private val model: LogRecipeViewModel,
    private val recipe: Recipe
) {
    /**
     * Only recipe.id is passed on; the recipe's other fields are ignored.
     */
    internal suspend operator fun invoke() = model.foodRepository.addRecipeToFavourites(recipe.id)
}
