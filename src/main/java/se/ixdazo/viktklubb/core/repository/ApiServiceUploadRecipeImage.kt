/*
 * Exposes the recipe image upload as a suspend call that passes both arguments straight through.
 */
package se.ixdazo.viktklubb.core.repository

import okhttp3.MultipartBody

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ShipApi.uploadRecipeImageSuspend(recipeId: Long, imagePart: MultipartBody.Part) {
    uploadRecipeImage(recipeId, imagePart)
}
