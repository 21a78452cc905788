/*
 * Creates a recipe from the editor model through the food repository.
 */
package se.ixdazo.viktklubb.features.create.recipe

private suspend fun copyRecipeCreatedRecipe(
    viewModel: RecipeCreatorViewModel,
    model: RecipeCreatorModel
) = viewModel.foodRepo.createRecipe(model)
