/*
 * Turns foodstuff, recipe, tag and filter operations into ApiService calls, building upload
 * payloads from domain and creator models. Favourite toggles update the latest-searches store
 * first, then call the API. Recipe creation, update and on-the-fly copying share helpers that turn
 * ingredients and tags into upload models. Selected recipe filters are stored as Gson JSON under a
 * single SharedPreferences key. When that JSON fails to read, the key is cleared and empty filters
 * are returned.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.network.model.post.CopyInfoApiModel
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffUnitApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.IngredientApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeInstructionsStepApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.TagApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.TagsApiPostModel
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import timber.log.Timber

/**
 * The repository keeps no mutable fields of its own. All state lives behind the API,
 * sharedPreferences and latestSearchesRepository.
 */
class FoodRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService,
    private val imagesManager: ImagesManager,
    private val sharedPreferences: SharedPreferences,
    private val latestSearchesRepository: LatestSearchesRepository
) {
    suspend fun getFoodstuff(foodstuffId: Long): Foodstuff {
        return api.getFoodstuff(foodstuffId)
    }

    /**
     * The return value of the connect call is not used. The foodstuff is fetched again so the
     * result reflects the server after the barcode is linked.
     */
    suspend fun connectFoodstuff(foodstuff: Foodstuff, code: String): Foodstuff {
        api.connectBarcodeToFoodstuff(foodstuff.id, code)
        return getFoodstuff(foodstuff.id)
    }

    suspend fun getRecipe(recipeId: Long, shareToken: String? = null): Recipe {
        return api.getRecipe(recipeId, shareToken)
    }

    suspend fun addFoodstuffToFavourites(foodstuffId: Long): Foodstuff {
        // The favourite state is written to latest searches before the server request. The updated
        // foodstuff then comes from the API response.
        latestSearchesRepository.updateFavouriteState(foodstuffId, true)
        return api.addFoodstuffToFavourites(foodstuffId)
    }

    suspend fun removeFoodstuffFromFavourites(foodstuffId: Long): Foodstuff {
        latestSearchesRepository.updateFavouriteState(foodstuffId, false)
        return api.removeFoodstuffFromFavourites(foodstuffId)
    }

    suspend fun disconnectBarcode(gtin: String, foodstuffId: Long): Foodstuff {
        return api.disconnectBarcodeFromFoodstuff(gtin, foodstuffId)
    }

    suspend fun deleteFoodstuff(foodstuffId: Long) {
        api.deleteFoodstuff(foodstuffId)
    }

    suspend fun createFoodstuff(
        name: String,
        brandName: String?,
        gramsPerMilliliter: Float?,
        kcalPer100g: Int,
        apiUnitName: String,
        customUnit: FoodstuffUnitApiPostModel?,
        macronutrientsGrams: MacronutrientsGrams,
        codeToConnect: String?,
    ): Foodstuff {
        // Macronutrient grams are truncated by toInt, so 2.9 g fat is sent as 2. A null customUnit
        // becomes an empty unit list through listOfNotNull.
        val foodstuff = FoodstuffApiPostModel(
            name,
            brandName,
            gramsPerMilliliter,
            kcalPer100g,
            listOfNotNull(customUnit),
            apiUnitName,
            macronutrientsGrams.fat.toInt(),
            macronutrientsGrams.carbs.toInt(),
            macronutrientsGrams.protein.toInt(),
            macronutrientsGrams.alcohol.toInt()
        ).let { api.createFoodstuff(it) }
        // With a code, connectFoodstuff makes two more requests: the link, then a refetch.
        if (codeToConnect == null) {
            return foodstuff
        }
        return connectFoodstuff(foodstuff, codeToConnect)
    }

    suspend fun updateFoodstuff(
        foodstuffId: Long,
        name: String,
        brandName: String?,
        gramsPerMilliliter: Float?,
        customUnit: FoodstuffUnitApiPostModel?,
        kcalPer100g: Int,
        apiUnitName: String,
        macronutrientsGrams: MacronutrientsGrams
    ): Foodstuff {
        // The payload has the same positional fields as in createFoodstuff, even though customUnit
        // sits at a different position in this method's parameter list.
        val foodstuff = FoodstuffApiPostModel(
            name,
            brandName,
            gramsPerMilliliter,
            kcalPer100g,
            listOfNotNull(customUnit),
            apiUnitName,
            macronutrientsGrams.fat.toInt(),
            macronutrientsGrams.carbs.toInt(),
            macronutrientsGrams.protein.toInt(),
            macronutrientsGrams.alcohol.toInt()
        )
        return api.updateFoodstuff(foodstuffId, foodstuff)
    }

    suspend fun deleteUserRecipe(recipeId: Long) {
        api.deleteRecipe(recipeId)
    }

    private fun transformTagsToUploadModels(tags: List<Tag>?): List<TagApiPostModel>? {
        // A null list and an empty list both become null. A category with no tags is therefore
        // sent as null, not as an empty list.
        return tags?.map { TagApiPostModel(it.id, it.name) }.orEmpty().takeIf { it.isNotEmpty() }
    }

    /**
     * Only these five category names are queried, so tags in any other category are not part of
     * the payload.
     */
    private fun getTagsUploadModel(tags: Tags?): TagsApiPostModel {
        return TagsApiPostModel(
            transformTagsToUploadModels(tags?.getTagsInCategory("DIET")),
            transformTagsToUploadModels(tags?.getTagsInCategory("MAIN_INGREDIENT")),
            transformTagsToUploadModels(tags?.getTagsInCategory("MEAL")),
            transformTagsToUploadModels(tags?.getTagsInCategory("TYPE_OF_DISH")),
            transformTagsToUploadModels(tags?.getTagsInCategory("THEME")),
        )
    }

    private fun getIngredientsUploadModel(ingredients: List<Ingredient>?): List<IngredientApiPostModel> {
        // The list index becomes the ingredient position (0, 1, 2…), which keeps the ingredient
        // order. A null list yields an empty list, not null, unlike the tag helper.
        return ingredients?.mapIndexed { index, ingredient ->
            IngredientApiPostModel(
                null,
                ingredient.amount,
                IngredientApiPostModel.FoodstuffApiPostModel(ingredient.foodstuff.id),
                index,
                ingredient.unit.apiName
            )
        }.orEmpty()
    }

    suspend fun createRecipe(model: RecipeCreatorModel): Recipe {
        // checkNotNull throws IllegalStateException before any request if the name is missing. The
        // cooking time is sent as text, for example 30 becomes "30". Copy info is attached only
        // when both the source recipe id and the copyType are present.
        val postModel = RecipeApiPostModel(
            checkNotNull(model.name),
            model.instructions.map { RecipeInstructionsStepApiPostModel(it) },
            model.cookingTimeInMinutes.toString(),
            model.portions.toFloat(),
            getIngredientsUploadModel(model.ingredients),
            getTagsUploadModel(model.tags),
            if (model.sourceRecipe?.id != null && model.copyType != null) {
                CopyInfoApiModel(
                    model.sourceRecipe!!.id,
                    model.copyType!!
                )
            } else null
        )
        return this.api.createRecipe(postModel)
    }

    /**
     * Only VISIBLE_COPY renames the recipe through the string template; every other copy type
     * keeps the source name. The source id is passed separately so the API call can also copy the
     * image.
     */
    private suspend fun makeOnTheFlyRecipeCopy(sourceRecipe: Recipe, copyType: Recipe.CopyType): Recipe {
        val model = RecipeApiPostModel(
            if (copyType == Recipe.CopyType.VISIBLE_COPY) {
                res.getString(R.string.generic_copied_recipe_name_template, sourceRecipe.name)
            } else {
                sourceRecipe.name
            },
            sourceRecipe.instructions.map { RecipeInstructionsStepApiPostModel(it) },
            sourceRecipe.cookingTimeMinutes.toString(),
            sourceRecipe.portions,
            getIngredientsUploadModel(sourceRecipe.ingredients),
            getTagsUploadModel(sourceRecipe.tags),
            CopyInfoApiModel(
                sourceRecipe.id,
                copyType
            )
        )
        // The copy info always names the source recipe. Copies made here therefore never lose the
        // link to their source.
        return api.createRecipeAndCopyImage(model, sourceRecipe.id)
    }

    suspend fun makeOnTheFlyHiddenRecipeCopy(sourceRecipe: Recipe): Recipe {
        return makeOnTheFlyRecipeCopy(sourceRecipe, Recipe.CopyType.HIDDEN_COPY)
    }

    suspend fun updateRecipe(model: RecipeCreatorModel): Recipe {
        // Unlike createRecipe, this condition checks that sourceRecipe is non-null rather than
        // checking its id.
        val postModel = RecipeApiPostModel(
            checkNotNull(model.name),
            model.instructions.map { RecipeInstructionsStepApiPostModel(it) },
            model.cookingTimeInMinutes.toString(),
            model.portions.toFloat(),
            getIngredientsUploadModel(model.ingredients),
            getTagsUploadModel(model.tags),
            if (model.copyType != null && model.sourceRecipe != null) {
                CopyInfoApiModel(
                    model.sourceRecipe!!.id,
                    model.copyType!!
                )
            } else null
        )
        // recipeId is checked only after the payload is built, but still before the request. A
        // missing id throws IllegalStateException.
        return this.api.updateRecipe(checkNotNull(model.recipeId), postModel)
    }

    suspend fun getAvailableRecipeTags(category: String): List<Tag> {
        return api.getAvailableRecipeTags(category)
    }

    /**
     * This overload asks for every category and flattens the result into allTags.
     */
    suspend fun getAvailableRecipeTags(): List<Tag> {
        return api.getAvailableRecipeTags().allTags
    }

    suspend fun getAvailableRecipeFilters(): List<Tag> {
        val filters = api.getAvailableRecipeTags().allTags
        // Other build variants return the server list unchanged. Sweden appends one synthetic
        // THEME tag with a fixed id and order 0.
        return if (BuildVariants.isSweden) {
            // add recipes from dietitians for sweden
            filters + Tag(123456L, "THEME", "Dietisten tipsar", 0)
        } else {
            filters
        }
    }

    suspend fun uploadRecipeImage(imageFileUri: Uri, recipeId: Long): Recipe {
        api.uploadRecipeImage(imageFileUri, recipeId)
        // The recipe is refetched after the upload to get its new image URLs. Only the thumbnail
        // URL is cached, and only when both image and thumbnail are present.
        return api.getRecipe(recipeId).also { recipe ->
            recipe.image?.thumbnailUrl?.let {
                imagesManager.cacheImage(it)
            }
        }
    }

    suspend fun deleteRecipeImage(recipeId: Long) {
        api.deleteRecipeImage(recipeId)
    }

    suspend fun getPersistedRecipeFilters(): Filters {
        // JSON parsing runs on Dispatchers.Default. A new Gson instance is created on each call.
        return withContext(Dispatchers.Default) {
            val gson = GsonBuilder().create()

            val filtersJson = sharedPreferences.getString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", null)
            // If no saved filters. return empty ones to simplify code
            return@withContext runCatching {
                if (filtersJson != null) {
                    gson.fromJson(filtersJson, Filters::class.java)
                } else {
                    Filters.empty()
                }
            }.getOrElse {
                Timber.w("Error trying to while reading persisted filters. Structure might have changed. Clearing persisted filters to avoid further problems")
                // commit removes the key synchronously, so the next read finds no JSON and returns
                // empty filters instead of failing again.
                sharedPreferences.edit().remove("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS").commit()
                return@getOrElse Filters.empty()
            }
        }
    }

    fun persistRecipeFilters(selectedFilters: List<Filter>) {
        // The list is wrapped in Filters so it matches the shape read by
        // getPersistedRecipeFilters. commit blocks the calling thread, because this function is
        // not suspending.
        val filtersJson = GsonBuilder().create().toJson(Filters(selectedFilters))
        sharedPreferences.edit()
            .putString("se.ixdazo.viktklubb.PERSISTED_RECIPE_FILTERS", filtersJson).commit()
    }

    /**
     * Issues the same request as deleteFoodstuff.
     */
    suspend fun deleteUserFoodstuff(foodstuffId: Long) {
        api.deleteFoodstuff(foodstuffId)
    }

    suspend fun addRecipeToFavourites(recipeId: Long): Recipe {
        // As with foodstuffs, latest searches are updated before the favourite request for the
        // recipe.
        latestSearchesRepository.updateFavouriteState(recipeId, true)
        return api.addRecipeToFavourites(recipeId)
    }

    suspend fun removeRecipeFromFavourites(recipeId: Long): Recipe {
        latestSearchesRepository.updateFavouriteState(recipeId, false)
        return api.removeRecipeFromFavourites(recipeId)
    }

    /**
     * The optional shareToken is forwarded unchanged and is null by default.
     */
    suspend fun rateRecipe(recipeId: Long, rating: Int, shareToken: String? = null): Recipe {
        return api.rateRecipe(recipeId, rating, shareToken)
    }

    suspend fun removeRecipeRating(recipeId: Long, shareToken: String? = null): Recipe {
        return api.removeRecipeRating(recipeId, shareToken)
    }

    suspend fun deleteRecipe(recipeId: Long) {
        api.deleteRecipe(recipeId)
    }

    suspend fun getFoodStuffWithCode(code: String): Foodstuff {
        return api.findFoodstuffWithCode(code)
    }

    suspend fun getRecipeShareUrl(recipe: Recipe): String {
        // The URL path starts with "medlem" in both branches. Only the next segment differs by
        // variant: "recept" for Sweden, "oppskrifter" otherwise.
        val builder = Uri.Builder()
            .scheme("https")
            .authority(BuildVariants.webApiHost)
        if (BuildVariants.isSweden) {
            builder.appendPath("medlem")
        } else {
            builder.appendPath("medlem")
        }
        builder.appendPath(if (BuildVariants.isSweden) "recept" else "oppskrifter")
            .appendPath(recipe.id.toString())
        // if it's the owner, add the share token
        if (recipe.isOwner) {
            val shareToken = api.getRecipeShareToken(recipe.id)
            builder.appendQueryParameter("shareToken", shareToken)
        }
        val recipeType = if (recipe.isUserRecipe) "user-recipe" else "system-recipe"
        builder.appendQueryParameter("utm_source", "shared-recipe")
        builder.appendQueryParameter("utm_content", recipeType)
        return builder.build().toString()
    }

    suspend fun copySharedRecipe(recipeId: Long, newName: String, shareToken: String): Long {
        // Returns the id of the new recipe as reported by the API.
        return api.copySharedRecipe(recipeId, newName, shareToken)
    }

    suspend fun copyRecipeImage(sourceRecipeId: Long, destinationRecipeId: Long) {
        // Copies only the image between two existing recipes. Neither recipe is refetched
        // afterwards.
        api.copyRecipeImage(sourceRecipeId, destinationRecipeId)
    }
}
