package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.model.Recipe

// Uploads a newly picked image, otherwise copies the source recipe's image unless it is to be deleted.
private suspend fun copyRecipeResult(
    model: RecipeCreatorModel,
    viewModel: RecipeCreatorViewModel,
    createdRecipe: Recipe
) = model.imageToUploadFileUri.let { imageToUploadFileUri ->
    if (imageToUploadFileUri != null) {
        // A newly picked image wins even when deleteImageOnSave is set, and the upload's result is
        // returned.
        viewModel.uploadRecipeImage(
            imageToUploadFileUri,
            createdRecipe.id
        )
    } else if (model.sourceRecipe?.image == null || model.deleteImageOnSave) {
        // With no source image, or deletion requested, the copy keeps no image.
        createdRecipe
    } else {
        viewModel.foodRepo.copyRecipeImage(
            model.sourceRecipe.id,
            createdRecipe.id
        )
        createdRecipe
    }
}
