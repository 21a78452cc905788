package se.ixdazo.viktklubb.features.logging.recipe

import se.ixdazo.viktklubb.model.Recipe

class LoadRecipe internal constructor(
    private val model: LogRecipeViewModel,
    private val recipeId: Long
) {
    /**
     * Always loads the recipeId fixed at construction; another id needs another instance.
     */
    internal suspend operator fun invoke(): Recipe
            = model.foodRepository.getRecipe(recipeId)
}
