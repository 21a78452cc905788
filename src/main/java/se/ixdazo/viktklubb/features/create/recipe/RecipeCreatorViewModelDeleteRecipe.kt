/*
 * Deletes the model's user recipe; a null recipeId throws NullPointerException.
 */
package se.ixdazo.viktklubb.features.create.recipe

suspend fun RecipeCreatorViewModel.deleteRecipe(model: RecipeCreatorModel) {
    foodRepo.deleteUserRecipe(model.recipeId!!)
}
