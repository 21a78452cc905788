/*
 * Copies the source recipe's image onto the newly created recipe, addressed by both recipe ids.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.model.Recipe

private suspend fun copySourceRecipeImage(
    viewModel: RecipeCreatorViewModel,
    sourceRecipeId: Long,
    createdRecipe: Recipe
) {
    viewModel.foodRepo.copyRecipeImage(
        sourceRecipeId,
        createdRecipe.id
    )
}
