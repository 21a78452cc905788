/*
 * Creates the recipe from the editor model through the food repository.
 */
package se.ixdazo.viktklubb.features.create.recipe

private suspend fun createAndLogCreatedRecipe(
    viewModel: RecipeCreatorViewModel,
    model: RecipeCreatorModel
) = viewModel.foodRepo.createRecipe(model)
