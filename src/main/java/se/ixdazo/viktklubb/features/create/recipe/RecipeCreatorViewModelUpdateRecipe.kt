/*
 * Updates the recipe from the model, then returns whatever uploadOrDeleteImageOnSave gives for the
 * updated recipe.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.model.Recipe

suspend fun RecipeCreatorViewModel.updateRecipeAndUploadImage(model: RecipeCreatorModel): Recipe {
    val recipe = foodRepo.updateRecipe(model)
    return uploadOrDeleteImageOnSave(recipe)
}
