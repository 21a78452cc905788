package se.ixdazo.viktklubb.core.repository

import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.net.toFile

import com.oblera.account.webflows.client.RetrofitClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.extensions.scaleDown
import se.ixdazo.viktklubb.core.extensions.toByteArray
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.model.Weight

class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    private val modelConverter: ApiModelConverter
) {

    // ---------- Recipes ----------

    suspend fun createRecipeAndCopyImage(model: RecipeApiPostModel, sourceRecipeId: Long): Recipe {
        // The copy needs the new id, so the recipe must be created first. The re-fetch comes last
        // so the returned recipe includes the copied image.
        val newRecipeId = makeApiCall(apiClient) { it.createRecipe(model) }
        copyRecipeImage(sourceRecipeId, newRecipeId)
        return getRecipe(newRecipeId)
    }

    suspend fun updateRecipe(recipeId: Long, model: RecipeApiPostModel): Recipe {
        // The update response is discarded, and the recipe is fetched again so the caller gets the
        // stored state.
        makeApiCall(apiClient) { it.updateRecipe(recipeId, model) }
        return getRecipe(recipeId)
    }

    suspend fun deleteRecipe(recipeId: Long) {
        makeApiCall(apiClient) { it.deleteRecipe(recipeId) }
    }

    /* Tags */
    suspend fun getAvailableRecipeTags(): Tags {
        return makeApiCall(apiClient) { modelConverter.translateApiModel(it.getAvailableRecipeTags()) }
    }

    /**
     * This fetches every tag again on each call, then filters to one category and sorts by name.
     */
    suspend fun getAvailableRecipeTags(category: String): List<Tag> =
        getAvailableRecipeTags().getTagsInCategory(category).sortedBy { it.name }

    /* Search for more recipe ingredients */
    suspend fun searchForRecipeIngredient(query: String): List<FoodSearchResult> = makeApiCall(apiClient) {
        modelConverter.translateApiModel(it.search(query, ingredientsSearchOptions()))
    }

    /* Recipe image */
    suspend fun uploadRecipeImage(imageFileUri: Uri, recipeId: Long): Long {
        val file = imageFileUri.toFile()
        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        // The bitmap is scaled down with a limit of 2000 before encoding, so the uploaded bytes
        // are not the original file.
        val bytes = bmp.scaleDown(2000, false).toByteArray(true)
        val body =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), bytes)
            )
        makeApiCall(apiClient) { it.uploadRecipeImage(recipeId, body) }
        // The upload response is ignored, and the caller gets back the same id it passed in.
        return recipeId
    }

    suspend fun deleteRecipeImage(recipeId: Long) {
        makeApiCall(apiClient) { it.deleteRecipeImage(recipeId) }
    }

    companion object {
        /**
         * Each search caps results at 200.
         */
        fun foodstuffSearchOptions() = mapOf(
            "max" to "200",
            "includeFoodstuff" to "true",
            "includeRecipes" to "false"
        )

        fun ingredientsSearchOptions() = mapOf(
            "max" to "200",
            "forRecipes" to "true"
        )

        fun recipeSearchOptions() = mapOf(
            "wantedResponseAttributes" to "image,tags",
            "max" to "200",
            "includeFoodstuff" to "false",
            "includeRecipes" to "true"
        )

        fun activitySearchOptions() = mapOf(
            "max" to "200"
        )
    }


    suspend fun getKcalTrends(fromDate: Date, toDate: Date): CalorieTrends {
        return makeApiCall(apiClient) { it.getKcalTrends(fromDate, toDate) }
    }

    suspend fun getMoodHistory(dateFrom: Date, dateTo: Date): MoodHistory {
        return makeApiCall(apiClient) { it.getMoodHistory(dateFrom, dateTo) }
            .let { modelConverter.translateApiModel(it) }
    }

    /* Weight */

    suspend fun logWeight(weight: Weight): LogWeightResult {
        // The plan is read before the weight is logged. Its start weight then replaces the diff
        // from the log response, e.g. start 90.0 and logged 85.5 give 4.5, and a gain gives a
        // negative value.
        val weightPlan = makeApiCall(apiClient) { it.getWeightPlan() }
        var result = makeApiCall(apiClient) { it.logWeight(weight) }
            .let { modelConverter.translateApiModel(it) }
        // The diff is measured from the plan's start weight
        result = result.copy(
            weightDiff = weightPlan.plan.startWeight - weight.value
        )
        return result
    }


}
