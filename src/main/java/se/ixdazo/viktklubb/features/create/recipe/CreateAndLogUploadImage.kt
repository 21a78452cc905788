/*
 * Uploads the picked image for a just-created recipe, keyed by that recipe's id.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.net.Uri
import se.ixdazo.viktklubb.model.Recipe

private suspend fun createAndLogUploadImage(
    viewModel: RecipeCreatorViewModel,
    imageToUploadUri: Uri,
    createdRecipe: Recipe
) = viewModel.uploadRecipeImage(
    imageToUploadUri,
    createdRecipe.id
)
