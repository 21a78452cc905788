/*
 * Creates the recipe, then passes the result to uploadOrDeleteImageOnSave and returns its value.
 */
package se.ixdazo.viktklubb.features.create.recipe

private suspend fun createRecipe(
    model: RecipeCreatorModel,
    viewModel: RecipeCreatorViewModel
) = viewModel.run {
    uploadOrDeleteImageOnSave(foodRepo.createRecipe(model))
}
