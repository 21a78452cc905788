package se.ixdazo.viktklubb.features.logging.recipe

import kotlinx.coroutines.CoroutineScope
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.model.Recipe

private class UpdateRecipeCall(
    private val model: LogRecipeViewModel,
    private val recipe: Recipe
) {
    /**
     * The recipe is wrapped in an edit-mode creator model, and the repository's returned recipe is
     * passed back.
     */
    suspend operator fun invoke(it: CoroutineScope): Recipe {
        return model.foodRepository.updateRecipe(
            RecipeCreatorModel.editModeInstance(recipe)
        )
    }
}
