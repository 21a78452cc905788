/*
 * Turns app requests about food logging, training, weight and waist, recipes, articles, menus,
 * challenges and consents into remote API calls, and converts the API models that come back into
 * domain models through modelConverter. Nearly every call runs through makeApiCall, used either as
 * a top-level function given apiClient or as an extension on apiClient, and given either a block
 * that receives the API or a prepared action object. Many writes are followed by a second request
 * that fetches the changed entity again. These steps run one after the other, so a failure in a
 * later step leaves the earlier write in place. getDay is the one place where requests run
 * concurrently. Apart from its constructor dependencies the class holds no state, and several
 * helpers are handed this as a service argument.
 */
package se.ixdazo.viktklubb.core.repository

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import com.oblera.account.webflows.client.RetrofitClient
import io.reactivex.Completable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.extensions.scaleDown
import se.ixdazo.viktklubb.core.extensions.toByteArray
import se.ixdazo.viktklubb.core.extensions.toPathDate
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.OpenApis
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.ExperimentApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWaistResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeeklyMenuSettingsApiModel
import se.ixdazo.viktklubb.core.network.model.post.AlternativeMealApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.ReportRecipeApiPostModel
import se.ixdazo.viktklubb.features.challenges.model.Challenges
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.logging.activity.Training
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMealsResult
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.features.settings.UserSettings
import se.ixdazo.viktklubb.features.tcf.ConsentVendorCategory
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.toplogged.BestBalancedDay
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFood
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.ExerciseTimeTrendHistory
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.FoodstuffSearchResult
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.PartialGoalChartData
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SyncGoogleFitResult
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.model.TrainingSessionSearchResult
import se.ixdazo.viktklubb.model.UserNames
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.model.WeightHistory
import se.ixdazo.viktklubb.model.WeightPlanChartData
import se.ixdazo.viktklubb.model.fetchHdcForProductImprovementConsent
import se.ixdazo.viktklubb.model.fetchKcalTrends
import se.ixdazo.viktklubb.model.fetchMoodHistory
import se.ixdazo.viktklubb.model.fetchPaceLevels
import se.ixdazo.viktklubb.model.fetchPartialGoalsChartData
import se.ixdazo.viktklubb.model.fetchRecipeShareToken
import se.ixdazo.viktklubb.model.fetchUserNames
import se.ixdazo.viktklubb.model.fetchWeightPlanChartData
import se.ixdazo.viktklubb.utils.Mocks

/**
 * Holds only injected collaborators. modelConverter and gsonProvider are internal, so module-level
 * helpers that are handed this service can reach them. apiClient and openApis are the two remote
 * entry points, and openApis is used only for the consent vendor lookup. tracking receives user
 * data after a profile fetch.
 */
class ApiService(
    internal val modelConverter: ApiModelConverter,
    private val apiClient: RetrofitClient<ShipApi>,
    private val openApis: OpenApis,
    internal val gsonProvider: GsonProvider,
    private val mocks: Mocks,
    private val tracking: Tracking
) {

    companion object {
        const val ERROR_RETRY_COUNT = 1
        const val ERROR_RETRY_DELAY_MILLIS = 1000

        /**
         * Each option map is a fresh immutable map of strings, since query parameters travel as
         * text: booleans are written "true" or "false" and the result cap as "200". This one asks
         * for foodstuffs and excludes recipes; recipeSearchOptions below does the opposite and
         * also requests the image and tags attributes.
         */
        fun foodstuffSearchOptions(): Map<String, String> = mapOf(
            "max" to "200",
            "includeFoodstuff" to "true",
            "includeRecipes" to "false",
        )

        /**
         * Ingredient searches send no include flags, only the 200 cap and forRecipes set to true.
         */
        fun ingredientsSearchOptions(): Map<String, String> = mapOf(
            "max" to "200",
            "forRecipes" to "true",
        )

        fun recipeSearchOptions(): Map<String, String> = mapOf(
            "wantedResponseAttributes" to "image,tags",
            "max" to "200",
            "includeFoodstuff" to "false",
            "includeRecipes" to "true",
        )

        /**
         * Activity searches only cap the result count.
         */
        fun activitySearchOptions(): Map<String, String> = mapOf(
            "max" to "200"
        )
    }


    /**
     * A null variant name is passed through unchanged. Each featured recipe model is converted one
     * by one, so the list keeps the server's order and length.
     */
    suspend fun getFeaturedRecipes(experimentVariantName: String?): List<FoodSearchResult> =
        makeApiCall(apiClient) { api ->
            api.getFeaturedRecipes(variantName = experimentVariantName).map {
                modelConverter.translateApiModel(it)
            }
        }

    /**
     * Same fetch-and-convert shape as the other list getters here. Conversion happens inside the
     * block passed to makeApiCall, so it shares whatever handling that call applies.
     */
    suspend fun getUserRecipes(): List<RecipeSearchResult> =
        makeApiCall(apiClient) { api ->
            api.getUserRecipes().map {
                modelConverter.translateApiModel(it)
            }
        }

    suspend fun getUserFoodstuffs(): List<FoodstuffSearchResult> =
        makeApiCall(apiClient) { api ->
            api.getUserFoodstuffs().map {
                modelConverter.translateApiModel(it)
            }
        }

    suspend fun getFavouriteFoodstuffs(): List<FavouriteFoodstuffSearchResult> =
        makeApiCall(apiClient) { api ->
            api.getFavouriteFoodstuffs().map {
                modelConverter.translateApiModel(it)
            }
        }

    suspend fun getFavouriteRecipes(): List<RecipeSearchResult> =
        makeApiCall(apiClient) { api ->
            api.getFavouriteRecipes().map {
                modelConverter.translateApiModel(it)
            }
        }


    /**
     * Returns whatever string the API gives for the url; no conversion is applied.
     */
    suspend fun getAuthorizedArticleUrl(url: String): String {
        return makeApiCall(apiClient) { it.authorizedArticleUrl(url = url) }
    }

    /**
     * The options map is forwarded as is, and the helper also receives this service.
     */
    suspend fun getArticles(options: Map<String, String>): List<ArticleItem> {
        return makeApiCall(apiClient) { it.articleItems(options = options, service = this) }
    }

    /**
     * Three requests run concurrently inside coroutineScope: the raw day, the user settings and
     * the skipped-meal statuses. The scope returns only after all three finish; if one fails, the
     * others are cancelled and the failure is rethrown. The day can be converted only once both
     * the day model and the settings have arrived, because the converter takes both.
     */
    suspend fun getDay(day: Date): Day {
        return makeApiCall(apiClient) { api: ShipApi ->
            coroutineScope {
                val dayApiModel = async { dayApiModelDeferred(api = api, day = day) }
                val userSettings = async { modelConverter.translateApiModel(api.getUserSettings()) }
                // this@ApiService is required because inside async the plain this is the coroutine
                // scope, not the service.
                val skipped = async { api.fetchMealsSkippedStatus(day, this@ApiService).skipped }
                // Awaits the day model first, then the settings. The order does not affect timing,
                // since both requests were already started.
                val loaded = modelConverter.translateApiModel(dayApiModel.await(), userSettings.await())
                // Skipped statuses are awaited after conversion. Each meal then gets skipped set
                // by checking its category string against that list. For example, a list holding
                // only the lunch category marks lunch as skipped and every other meal as not
                // skipped.
                val skippedMeals = skipped.await()
                // A meal is skipped when its lower-cased category is in the day's skipped list.
                loaded.copy(meals = loaded.meals.copy(allMeals = loaded.meals.allMeals.map { it.copy(skipped = it.category.toString() in skippedMeals) }))
            }
        }
    }

    /**
     * All request building and result assembly is left to logFoodItemBlock. This method only
     * supplies the API and the arguments, and origin may be null.
     */
    suspend fun logFoodItem(
        foodItem: FoodItem,
        dayDate: Date,
        category: SectionCategory,
        origin: EventOrigin?
    ): LogFoodItemResult =
        makeApiCall(apiClient) {
            logFoodItemBlock(
                api = it,
                dayDate = dayDate,
                category = category,
                foodItem = foodItem,
                origin = origin,
                service = this
            )
        }

    /**
     * Moves a logged item. The first request works on the item at its initial day and category,
     * then the item is logged again at the target. For example, moving an item from Monday
     * breakfast to Tuesday lunch sends the first request for Monday and breakfast and the second
     * for Tuesday and lunch.
     */
    suspend fun recreateFoodItem(
        foodItem: FoodItem,
        initialCategory: SectionCategory,
        targetCategory: SectionCategory,
        initialDay: Date,
        targetDay: Date,
        origin: EventOrigin
    ): LogFoodItemResult {
        // The two requests are sequential, not concurrent. If the second fails, the first has
        // already been applied on the server.
        makeApiCall(apiClient) {
            it.recreateFoodItemRequest(
                initialDay = initialDay,
                initialCategory = initialCategory,
                foodItem = foodItem
            )
        }
        // The copy sets id to -1 before logging to the target day and category. Only this
        // second call's result is returned, and it is never reached if the first call throws.
        return logFoodItem(
            foodItem = foodItem.copy(id = -1),
            dayDate = targetDay,
            category = targetCategory,
            origin = origin
        )
    }

    /**
     * Logs several items under one day and category within a single makeApiCall, unlike
     * logFoodItem, which handles one item.
     */
    suspend fun logFoodItems(
        foodItems: List<FoodItem>,
        dayDate: Date,
        category: SectionCategory,
        origin: EventOrigin
    ): LoggedFoodItems {
        // Only foodstuff entries carry the event origin
        val foodItemsPayload = foodItems.map { foodItem ->
            FoodItemApiPostModel.withFoodItem(
                foodItem = foodItem,
                origin = if (foodItem.isFoodstuff) origin else null
            )
        }

        // Both the payload models and the original items are passed. map keeps order, so index i
        // of one list matches index i of the other.
        return makeApiCall(apiClient) {
            logFoodItemsBlock(
                api = it,
                dayDate = dayDate,
                category = category,
                foodItemsModels = foodItemsPayload,
                foodItems = foodItems,
                service = this
            )
        }
    }

    // Calls to the remote API for quick kcal entries, food items, training sessions,
    // foodstuffs and recipes.

    suspend fun logQuickKcalIntake(
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
        category: SectionCategory
    ): LogFoodItemResult {
        // Two sequential requests: the intake is logged first, then the created item is fetched by
        // the id in the response. The result joins that fetched item with the gratifications and
        // challenge updates from the first response. If the fetch fails, the intake is still
        // logged.
        val returnModel = apiClient.makeApiCall { logQuickKcalIntakeResponseBlock(it, dayDate, category, quickKcalItem)
        }
        val loggedFoodItem = getFoodItem(returnModel.loggedFoodItemId)
        return LogFoodItemResult(
            loggedFoodItem,
            modelConverter.translateApiModel(returnModel.gratifications),
            modelConverter.translateApiModel(returnModel.challengeUpdates)
        )
    }

    /**
     * The whole update and its result come from updateQuickKcalIntake on the API, which is given
     * this service along with the item, day and category.
     */
    suspend fun updateQuickKcalIntake(
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
        category: SectionCategory
    ): LogFoodItemResult = apiClient.makeApiCall {
        it.updateQuickKcalIntake(this, quickKcalItem, dayDate, category)
    }

    /**
     * Burned kcal are logged without a meal category and yield a training-session result rather
     * than a food-item result.
     */
    suspend fun logQuickKcalBurn(
        quickKcalItem: QuickKcalItem,
        dayDate: Date
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        logQuickKcalBurnBlock(it, dayDate, quickKcalItem, this)
    }

    /**
     * Update counterpart of logQuickKcalBurn, also returning a training-session result.
     */
    suspend fun updateQuickKcalBurn(
        quickKcalItem: QuickKcalItem,
        dayDate: Date
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.updateQuickKcalBurn(this, quickKcalItem, dayDate)
    }

    /**
     * Returns a LogFoodItemResult, the same type that carries the logged item, gratifications and
     * challenge updates when logging.
     */
    suspend fun updateFoodItem(
        day: Date,
        category: SectionCategory,
        foodItem: FoodItem
    ): LogFoodItemResult = apiClient.makeApiCall {
        it.updateFoodItemRequest(day, category, foodItem, this)
    }

    /**
     * Deletion still returns gratifications, built by deleteFoodItemCall. Its argument order puts
     * dayDate and category before foodItemId, unlike this method's parameters.
     */
    suspend fun deleteFoodItem(
        foodItemId: Long,
        dayDate: Date,
        category: SectionCategory
    ): ReceivedGratifications = apiClient.makeApiCall {
        deleteFoodItemCall(it, dayDate, category, foodItemId, this)
    }

    /**
     * The day is formatted with toPathDate before the request, as other date-keyed path calls here
     * do.
     */
    suspend fun getTrainingSession(
        dayDate: Date,
        trainingSessionId: Long
    ): TrainingSession = apiClient.makeApiCall {
        modelConverter.translateApiModel(
            it.getTrainingSession(
                dayDate.toPathDate(),
                trainingSessionId
            )
        )
    }

    /**
     * Two overloads share this name and are picked by the static type of activityItem: a
     * ManualTrainingSession yields a LogTrainingSessionResult, and an ExternalTrainingSession
     * yields a TrainingSession.
     */
    suspend fun updateTrainingSession(
        day: Date,
        activityItem: ManualTrainingSession
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.updateTrainingSession(this, day, activityItem)
    }

    /**
     * Update and refetch are both delegated to updateTrainingSessionAndFetch, so the caller
     * receives a TrainingSession rather than a log result.
     */
    suspend fun updateTrainingSession(
        day: Date,
        activityItem: ExternalTrainingSession
    ): TrainingSession = apiClient.makeApiCall {
        it.updateTrainingSessionAndFetch(day, activityItem, this)
    }

    suspend fun logTrainingSession(
        day: Date,
        trainingSession: ManualTrainingSession
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.logTrainingSessionRequest(day, trainingSession, this)
    }

    /**
     * The block result is discarded and the method returns Unit.
     */
    suspend fun deleteTrainingSession(
        itemId: Long,
        dayDate: Date
    ) {
        apiClient.makeApiCall {
            deleteTrainingSessionCall(it, dayDate, itemId)
        }
    }

    /**
     * Plain foodstuff search; the query is forwarded unchanged, even when blank.
     */
    suspend fun searchForFoodstuff(
        query: String
    ): List<FoodSearchResult> = apiClient.makeApiCall {
        it.searchForFoodstuff(query, this)
    }

    /**
     * A blank query becomes null: for example, "  " turns into null while "soup" stays. With
     * filters, each category's values are pulled out into separate lists, and a category with no
     * chosen filters gives an empty list. Without filters, the plain recipe search is used with
     * only the query.
     */
    suspend fun searchForRecipe(
        query: String,
        filters: Filters? = null
    ): List<FoodSearchResult> {
        val trueQuery = query.ifBlank { null }
        return if (filters != null) {
            val diet = filters.getFiltersInCategory("DIET").map { it.value }
            val mainIngredient = filters.getFiltersInCategory("MAIN_INGREDIENT").map { it.value }
            val meal = filters.getFiltersInCategory("MEAL").map { it.value }
            val typeOfDish = filters.getFiltersInCategory("TYPE_OF_DISH").map { it.value }
            // THEME values are split on the exact value "Dietisten tipsar": that value goes to
            // tips, and every other theme goes to themes. For example, themes "Vegan" and
            // "Dietisten tipsar" become themes ["Vegan"] and tips ["Dietisten tipsar"]. The match
            // is exact, so any other spelling lands in themes.
            val themes = filters.getFiltersInCategory("THEME")
                .filter { it.value != "Dietisten tipsar" }
                .map { it.value }
            val tips =
                filters.getFiltersInCategory("THEME")
                    .filter { it.value == "Dietisten tipsar" }
                    .map { it.value }
            // The first MAX_KCAL entry with a positive intValue wins. Zero or negative entries are
            // skipped, and if none is positive, null is sent. For example, values 0 then 500 give
            // 500.
            val maxKcal =
                filters.getFiltersInCategory("MAX_KCAL").find { it.intValue>0 }?.intValue
            // Same rule for ratings: the first positive floatValue is used, otherwise null. For
            // example, 0.0 then 3.5 gives 3.5.
            val minRating =
                filters.getFiltersInCategory("MIN_RATING").find { it.floatValue>0f }?.floatValue
            // Arguments are passed positionally, so their order must match
            // searchForRecipeWithFilters. Note that mainIngredient comes after meal, and tips
            // after themes.
            apiClient.makeApiCall {
                it.searchForRecipeWithFilters(
                    trueQuery,
                    maxKcal,
                    diet,
                    meal,
                    mainIngredient,
                    themes,
                    tips,
                    typeOfDish,
                    minRating,
                    this
                )
            }
        } else {
            apiClient.makeApiCall {
                it.searchForRecipe(trueQuery, this)
            }
        }
    }

    /**
     * Activity search; the query is forwarded unchanged.
     */
    suspend fun searchForActivity(
        query: String
    ): List<TrainingSessionSearchResult> = apiClient.makeApiCall {
        it.searchForActivity(query, this)
    }

    suspend fun getFoodstuff(foodstuffId: Long): Foodstuff {
        return apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getFoodstuff(foodstuffId))
        }
    }

    /**
     * shareToken defaults to null. The rating calls pass their token through here, so a shared
     * recipe is fetched again with the same token.
     */
    suspend fun getRecipe(recipeId: Long, shareToken: String? = null): Recipe {
        return apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getRecipe(recipeId, shareToken))
        }
    }

    suspend fun getTraining(trainingId: Long): Training =
        apiClient.makeApiCall { modelConverter.translateApiModel(it.getTraining(trainingId)) }

    /**
     * Uses the action-object form of makeApiCall instead of a block; nothing is returned.
     */
    suspend fun connectBarcodeToFoodstuff(foodstuffId: Long, gtin: String) {
        apiClient.makeApiCall(
            ConnectBarcodeToFoodstuffAction(
                foodstuffId,
                gtin
            )
        )
    }

    /**
     * The profile is fetched and converted first. Only after that succeeds are plan type, gender
     * and age handed to tracking, and the same profile object is returned.
     */
    suspend fun getUserProfile() : UserProfile {
        val userProfile = apiClient.makeApiCall { modelConverter.translateApiModel(it.getWeightPlanRequest()) }
        tracking.setUserData(
            userProfile.weightPlan.planType,
            userProfile.userData.gender,
            userProfile.userData.age
        )
        return userProfile
    }

    /**
     * The category is sent as its string form, and conversion happens after makeApiCall returns,
     * outside its block. The list keeps the response's order; limit is passed to the server and
     * not enforced here.
     */
    suspend fun getFoodDiaryHistory(category: SectionCategory, limit: Int): List<FoodItem> =
        apiClient.makeApiCall { it.getFoodDiaryHistory(category.toString(), limit) }
            .foodItems.map {
                modelConverter.translateApiModel(it)
            }

    /**
     * mapNotNull drops every converted entry whose toManualTrainingSession gives null, so the
     * result can be shorter than the response. For example, five exercise items of which two give
     * null yield three sessions.
     */
    suspend fun getActivityDiaryHistory(limit: Int): List<ManualTrainingSession> =
        apiClient.makeApiCall { it.activityDiaryHistoryRequest(limit) }
            .exerciseItems.mapNotNull {
                modelConverter.translateApiModel(it).toManualTrainingSession()
            }

    /**
     * Create then fetch: the action returns an id, which is converted with toLong and used to load
     * the full foodstuff. If the fetch fails, the foodstuff has already been created.
     */
    suspend fun createFoodstuff(model: FoodstuffApiPostModel): Foodstuff {
        val foodstuffId = apiClient.makeApiCall(CreateFoodstuffIdAction(model))
        return getFoodstuff(foodstuffId.toLong())
    }

    /**
     * The update response is ignored; the foodstuff is loaded again so the caller gets the
     * server's state.
     */
    suspend fun updateFoodstuff(foodstuffId: Long, model: FoodstuffApiPostModel): Foodstuff {
        apiClient.makeApiCall { it.updateFoodstuff(foodstuffId, model) }
        return getFoodstuff(foodstuffId)
    }

    suspend fun deleteFoodstuff(foodstuffId: Long) {
        apiClient.makeApiCall { deleteFoodstuffCall(it, foodstuffId) }
    }

    /**
     * Same create-then-fetch pattern as createFoodstuff, with the created id turned into a Long
     * for getRecipe.
     */
    suspend fun createRecipe(model: RecipeApiPostModel): Recipe {
        val recipeId = apiClient.makeApiCall { createRecipeCreatedRecipeId(it, model) }
        return getRecipe(recipeId.toLong())
    }

    // ---------- Recipes ----------

    suspend fun createRecipeAndCopyImage(model: RecipeApiPostModel, sourceRecipeId: Long): Recipe {
        // Three sequential steps: create the recipe, copy the image from sourceRecipeId onto the
        // new id, then fetch the new recipe. A failure in the copy or the fetch leaves the created
        // recipe in place, and the copy is never attempted if creation fails.
        val newRecipeId = makeApiCall(apiClient) { createRecipeAndCopyImageCreatedRecipeId(it, model) }
        copyRecipeImage(sourceRecipeId, newRecipeId)
        return getRecipe(newRecipeId)
    }

    /**
     * Update then refetch; the update's response is not used.
     */
    suspend fun updateRecipe(recipeId: Long, model: RecipeApiPostModel): Recipe {
        makeApiCall(apiClient) { it.updateRecipe(recipeId, model) }
        return getRecipe(recipeId)
    }

    suspend fun deleteRecipe(recipeId: Long) {
        makeApiCall(apiClient) { deleteRecipeCall(it, recipeId) }
    }

    /* Tags */
    suspend fun getAvailableRecipeTags(): Tags {
        // Fetches and converts the whole tag set on each call; nothing is cached here.
        return makeApiCall(apiClient) { modelConverter.translateApiModel(it.getAvailableRecipeTags()) }
    }

    /**
     * Builds on the overload above, so every call makes a full tag request, then keeps one
     * category and sorts by name. For example, tags named Pasta, Fish and Soup come back as Fish,
     * Pasta, Soup.
     */
    suspend fun getAvailableRecipeTags(category: String): List<Tag> =
        getAvailableRecipeTags().getTagsInCategory(category).sortedBy { it.name }

    /* Search for more recipe ingredients */
    suspend fun searchForRecipeIngredient(query: String): List<FoodSearchResult> = makeApiCall(apiClient) {
        it.searchForRecipeIngredient(query, this)
    }

    /* Recipe image */
    suspend fun uploadRecipeImage(imageFileUri: Uri, recipeId: Long): Long {
        // toFile only accepts a file-scheme Uri; any other scheme makes it throw before a request
        // is sent.
        val file = imageFileUri.toFile()
        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        // The decoded bitmap passes through scaleDown and toByteArray before upload, so the bytes
        // sent are the processed image, not the raw file contents.
        val bytes = bmp.scaleDown(2000, false).toByteArray(true)
        val body =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), bytes)
            )
        makeApiCall(apiClient) { it.uploadRecipeImageSuspend(recipeId, body) }
        // Returns the id it was given; nothing from the upload response is used.
        return recipeId
    }

    suspend fun deleteRecipeImage(recipeId: Long) {
        makeApiCall(apiClient) { deleteRecipeImageCall(it, recipeId) }
    }

    /**
     * Both dates go to the helper as Date values, without toPathDate formatting here.
     */
    suspend fun getKcalTrends(fromDate: Date, toDate: Date): CalorieTrends {
        return makeApiCall(apiClient) { it.fetchKcalTrends(fromDate, toDate) }
    }

    /**
     * The history is converted after makeApiCall returns, via let, outside the block.
     */
    suspend fun getMoodHistory(dateFrom: Date, dateTo: Date): MoodHistory {
        return makeApiCall(apiClient) { it.fetchMoodHistory(dateFrom, dateTo) }
            .let { modelConverter.translateApiModel(it) }
    }

    /* Weight */

    suspend fun logWeight(weight: Weight): LogWeightResult {
        val weightPlan = makeApiCall(apiClient) { it.getWeightPlanRequest() }
        // The plan is read before logging, and its start weight feeds the override below,
        // replacing whatever the converted response held. For example, start 90.0 and logged 84.5
        // give 5.5, while a logged 92.0 gives -2.0.
        var result = makeApiCall(apiClient) { it.logWeightRequest(weight) }
            .let { modelConverter.translateApiModel(it) }
        // The diff is measured from the plan's start weight
        result = result.copy(
            totalWeightLostDuringProgram = weightPlan.plan.startWeight - weight.value
        )
        return result
    }

    suspend fun logWaist(waist: Waist): LogWaistResult {
        // The response model is typed explicitly and converted outside the makeApiCall block.
        val result: LogWaistResponseApiModel = apiClient.makeApiCall { it.logWaistRequest(waist) }
        return modelConverter.translateApiModel(result)
    }

    /**
     * Weight and waist use separate named converters rather than the overloaded translateApiModel.
     */
    suspend fun getLatestWeight(): Weight =
        apiClient.makeApiCall { modelConverter.translateWeightApiModel(it.getLatestWeight()) }

    suspend fun getLatestWaist(): Waist =
        apiClient.makeApiCall { modelConverter.translateWaistApiModel(it.getLatestWaist()) }

    /**
     * The no-argument form reads the goals as they stand. The overload below sends start weight,
     * desired weight and height with the request.
     */
    suspend fun getPartialGoals(): PartialGoals =
        apiClient.makeApiCall { modelConverter.translateApiModel(it.getPartialGoals()) }

    suspend fun getPartialGoals(startWeight: Float, desiredWeight: Float, height: Int): PartialGoals =
        apiClient.makeApiCall {
            modelConverter.translateApiModel(it.partialGoals(startWeight, desiredWeight, height))
        }

    /**
     * Adds the favourite, then reloads the recipe, so the returned recipe is read after the
     * change.
     */
    suspend fun addRecipeToFavourites(recipeId: Long): Recipe {
        apiClient.makeApiCall(AddRecipeToFavouritesAction(recipeId))
        return getRecipe(recipeId)
    }

    suspend fun removeRecipeFromFavourites(recipeId: Long): Recipe {
        apiClient.makeApiCall { removeRecipeFromFavouritesCall(it, recipeId) }
        return getRecipe(recipeId)
    }

    /**
     * The response of the favourite call is not used; the foodstuff is fetched again afterwards.
     */
    suspend fun addFoodstuffToFavourites(foodstuffId: Long): Foodstuff {
        apiClient.makeApiCall(AddFoodstuffToFavouritesAction(foodstuffId))
        return apiClient.makeApiCall(FetchFoodstuffForFavouritesAction(this, foodstuffId))
    }

    /**
     * The first request removes the favourite; the foodstuff returned comes from a second,
     * separate makeApiCall.
     */
    suspend fun removeFoodstuffFromFavourites(foodstuffId: Long): Foodstuff {
        apiClient.makeApiCall { it.removeFoodstuffFromFavouritesRequest(foodstuffId) }
        return apiClient.makeApiCall { removeFoodstuffFromFavouritesCall(it, foodstuffId) }
    }

    // Rating requests; the recipe is fetched again afterwards to reflect the new rating
    suspend fun rateRecipe(recipeId: Long, rating: Int, shareToken: String? = null): Recipe {
        // The helper takes rating before shareToken and recipeId, a different order from this
        // method's parameters.
        apiClient.makeApiCall { api -> api.rateRecipeRequest(rating, shareToken, recipeId) }
        return getRecipe(recipeId, shareToken)
    }

    suspend fun removeRecipeRating(recipeId: Long, shareToken: String? = null): Recipe {
        apiClient.makeApiCall { api -> removeRecipeRatingCall(api, recipeId, shareToken) }
        return getRecipe(recipeId, shareToken)
    }

    // FoodItem
    suspend fun getFoodItem(foodItemId: Long): FoodItem = apiClient.makeApiCall { api ->
        val apiModel = api.getFoodItem(foodItemId)
        modelConverter.translateApiModel(apiModel)
    }

    // Removes the barcode link, then returns the updated foodstuff
    suspend fun disconnectBarcodeFromFoodstuff(gtin: String, foodstuffId: Long): Foodstuff {
        // Note the swapped order: this method takes gtin first, but the request receives
        // foodstuffId first.
        apiClient.makeApiCall { api -> api.disconnectBarcodeFromFoodstuffRequest(foodstuffId, gtin) }
        return apiClient.makeApiCall { api ->
            api.foodstuffAfterDisconnect(this, foodstuffId)
        }
    }

    // Consent
    suspend fun getCurrentHealthConsentTemplate() = apiClient.makeApiCall { api ->
        val apiModel = api.getCurrentHealthConsentTemplate()
        modelConverter.translateApiModel(apiModel)
    }

    /**
     * Giving and declining use separate helpers, and both take the template id and its version.
     */
    suspend fun giveHealthDataConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> giveHealthDataConsentBlock(api, id, version) }
    }

    suspend fun declineHealthDataConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> declineHealthDataConsentCall(api, id, version) }
    }

    /**
     * As with the health consent template, the return type is inferred from the converter.
     */
    suspend fun getHDCForProductImprovementTemplate() = apiClient.makeApiCall { api ->
        val apiModel = api.getHDCForProductImprovementTemplate()
        modelConverter.translateApiModel(apiModel)
    }

    suspend fun giveHDCForProductImprovementConsent(id: String, version: Int) {
        // Giving this consent goes through fetchHdcForProductImprovementConsent with id and
        // version, and its result is discarded.
        apiClient.makeApiCall { api -> api.fetchHdcForProductImprovementConsent(id, version) }
    }

    suspend fun declineHDCForProductImprovementConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> declineHDCForProductImprovementConsentCall(api, id, version) }
    }

    /**
     * Returns the raw API status without conversion; the type is inferred.
     */
    suspend fun getHDCForProductImprovementStatus() = apiClient.makeApiCall { api ->
        api.getHDCForProductImprovementStatus()
    }

    /**
     * Each category from the response becomes one ArticleTag, and order is kept.
     */
    suspend fun getMoreArticlesSections(): List<ArticleTag> =
        apiClient.makeApiCall { api ->
            api.getMoreArticlesSections().categories.map { category ->
                modelConverter.translateApiModel(category)
            }
        }

    // Suspending and reactive calls that fetch and save food, settings, weight,
    // mood and plan data through the ship API.

    /**
     * Fetch the food article tags
     *
     * @see [ArticlesTagsApiModel]
     * @see [ArticleTag]
     */
    suspend fun getFoodArticlesTags(): List<ArticleTag> =
        apiClient.makeApiCall { it.getFoodArticlesTags().categories.map { model -> modelConverter.translateApiModel(model) } }

    /**
     * Report a foodstuff
     */
    suspend fun reportFoodstuff(model: ReportFoodstuffApiPostModel) {
        apiClient.makeApiCall { reportFoodstuffCall(it, model) }
    }

    /**
     * To fetch the names of the logged in user
     */
    suspend fun getUserNames(): UserNames {
        return apiClient.makeApiCall { it.fetchUserNames() }
    }

    /**
     * Same request that getDay makes for its settings, converted the same way.
     */
    suspend fun getUserSettings(): UserSettings =
        apiClient.makeApiCall { modelConverter.translateApiModel(it.getUserSettings()) }

    suspend fun saveUserSettings(userSettings: UserSettings) {
        apiClient.makeApiCall { saveUserSettingsCall(it, userSettings) }
    }

    suspend fun changeStartParameters(model: ChangeStartParametersApiPostModel) {
        // Action-object form; nothing is returned.
        apiClient.makeApiCall(ChangeStartParametersAction(model))
    }

    suspend fun getLastLoggedMealInCategory(category: SectionCategory): SuggestedMeal {
        return apiClient.makeApiCall { it.getLastLoggedMeal(category)?.let { meal -> modelConverter.translateApiModel(meal) } }
    }

    /**
     * Returns the Note produced by saveDailyNoteCall, not the argument.
     */
    suspend fun saveDailyNote(note: Note): Note =
        apiClient.makeApiCall { saveDailyNoteCall(it, note) }

    suspend fun findFoodstuffWithCode(code: String): Foodstuff {
        // Barcode lookup: the code is sent as given and the result converted to a Foodstuff.
        return apiClient.makeApiCall { modelConverter.translateApiModel(it.getFoodStuffWithCode(code)) }
    }

    /**
     * Takes a Joda DateTime rather than the app's Date, and formats it with toPathDate before the
     * request.
     */
    suspend fun getLatestWeightSingle(day: DateTime): Weight {
        return apiClient.makeApiCall { modelConverter.translateWeightApiModel(it.getLatestWeight(day.toPathDate())) }
    }

    suspend fun updateMood(day: Date, rating: Int) {
        apiClient.makeApiCall { it.updateMood(day, rating) }
    }

    /**
     * Not suspending: rxCompletable wraps the request in a cold Completable, so nothing is sent
     * until subscription, and each subscription sends the request again. The Completable completes
     * when the call returns and signals an error if it throws.
     */
    fun updateMoodRatingCompletable(day: DateTime, rating: Int): Completable =
        rxCompletable { apiClient.makeApiCall { it.updateMoodRatingCompletable(day, rating) } }

    suspend fun getWeightPlanChartData(): WeightPlanChartData =
        apiClient.makeApiCall { it.fetchWeightPlanChartData() }

    suspend fun getPartialGoalsChartData(): PartialGoalChartData =
        apiClient.makeApiCall { it.fetchPartialGoalsChartData() }

    /**
     * All values are forwarded positionally to fetchPaceLevels along with this service. Note that
     * desiredWeight is an Int here while startWeight is a Float.
     */
    suspend fun getPaceLevels(
        male: Boolean,
        birthday: Date,
        height: Int,
        startWeight: Float,
        desiredWeight: Int,
        startDate: Date,
        numberOfCalorieRestrictedDays: Int,
        keepWeight: Boolean
    ): PaceLevels =
        apiClient.makeApiCall {
            it.fetchPaceLevels(
                male,
                birthday,
                height,
                startWeight,
                desiredWeight,
                startDate,
                numberOfCalorieRestrictedDays,
                keepWeight,
                this
            )
        }

    /**
     * Fast days are sent as strings together with the start date.
     */
    suspend fun setFastDays(startDate: Date, newFastDays: List<String>) {
        apiClient.makeApiCall { it.setFastDays(startDate, newFastDays) }
    }

    /**
     * Returns the PaceLevel from the submit call, not the argument.
     */
    suspend fun setGoalPace(paceLevel: PaceLevel): PaceLevel =
        apiClient.makeApiCall { it.submitGoalPace(paceLevel) }

    /**
     * Starts a plan with a weekly pace and a desired weight; the keep-weight variant below
     * replaces those two with weightDeltaWarning. Arguments are forwarded in parameter order.
     */
    suspend fun startLoseWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        pacePerWeek: Float,
        desiredWeight: Float
    ) {
        apiClient.makeApiCall {
            it.startLoseWeightPlanRequest(
                height,
                startWeightKg,
                startWaistCm,
                birthday,
                gender,
                kcalRestrictedDays,
                pacePerWeek,
                desiredWeight
            )
        }
    }

    suspend fun startKeepWeightPlan(
        height: Int,
        startWeightKg: Float,
        startWaistCm: Int,
        birthday: Date,
        gender: Gender,
        kcalRestrictedDays: List<Weekday>,
        weightDeltaWarning: Int
    ) {
        apiClient.makeApiCall {
            it.startKeepWeightPlanRequest(
                height,
                startWeightKg,
                startWaistCm,
                birthday,
                gender,
                kcalRestrictedDays,
                weightDeltaWarning
            )
        }
    }


    suspend fun syncGoogleFit(model: GoogleFitSyncPostModel): SyncGoogleFitResult =
        makeApiCall(apiClient = apiClient) {
            it.syncGoogleFitRequest(model, this)
        }

    /**
     * Fetches a token for the recipe; getRecipe and the rating calls accept such a token.
     */
    suspend fun getRecipeShareToken(recipeId: Long): String = makeApiCall(apiClient = apiClient) { shipApi ->
        shipApi.fetchRecipeShareToken(recipeId)
    }

    /**
     * Action-object form. The action takes newName before recipeId and shareToken, and its Long
     * result is returned.
     */
    suspend fun copySharedRecipe(recipeId: Long, newName: String, shareToken: String): Long =
        makeApiCall(apiClient = apiClient, CopySharedRecipeAction(newName, recipeId, shareToken))

    /**
     * Both the weekly and the daily menu requests convert into WeeklyMenus, with the date
     * formatted by toPathDate.
     */
    suspend fun getWeeklyMenus(dayInWeek: Date): WeeklyMenus = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getWeeklyMenus(dayInWeek.toPathDate()))
    }

    suspend fun getDailyMenu(dayInWeek: Date): WeeklyMenus = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getDailyMenu(dayInWeek.toPathDate()))
    }

    suspend fun getWeeklyMenuSettings(): WeeklyMenuSettings = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getWeeklyMenuSettings())
    }

    /**
     * applyToMenuImmediately defaults to false, and the settings are sent as the API model without
     * conversion.
     */
    suspend fun saveWeeklyMenuSettings(
        settings: WeeklyMenuSettingsApiModel,
        applyToMenuImmediately: Boolean = false,
    ): Unit = makeApiCall(apiClient = apiClient) {
        saveWeeklyMenuSettingsCall(it, settings, applyToMenuImmediately)
    }

    suspend fun saveAlternativeMeal(
        date: Date,
        mealName: String,
        apiPostModel: AlternativeMealApiPostModel,
    ): Unit = makeApiCall(apiClient = apiClient) {
        saveAlternativeMealCall(it, date, mealName, apiPostModel)
    }

    /**
     * Returned as the raw API model, without conversion.
     */
    suspend fun getExperiment(experimentIdentifier: String): ExperimentApiModel = makeApiCall(apiClient = apiClient) {
        it.getExperiment(experimentIdentifier)
    }

    /**
     * Returns the raw ids; getBookmarkedArticles below adds a prefix before using them.
     */
    suspend fun getBookmarkedArticlesIds(): List<String> = makeApiCall(apiClient = apiClient) {
        it.bookmarkedArticleIds()
    }

    suspend fun getBookmarkedArticles(): List<ArticleItem> = makeApiCall(apiClient = apiClient) {
        // Each id gets the "v0s" prefix and all are joined with commas: for example, ids 12 and 34
        // become "v0s12,v0s34". Both requests run inside the same makeApiCall block.
        val idString = it.bookmarkedArticleIds().joinToString(separator = ",") { id -> "v0s$id" }
        it.getArticles(ids = idString).map { article -> modelConverter.translateApiModel(article) }
    }

    suspend fun bookmarkArticle(articleId: String): Unit = makeApiCall(apiClient = apiClient, BookmarkArticleAction(articleId))

    suspend fun removeBookmarkFromArticle(articleId: String): Unit = makeApiCall(apiClient = apiClient) {
        it.removeBookmarkFromArticleRequest(articleId)
    }

    /**
     * Marks the day done or not done and returns the gratifications the call yields.
     */
    suspend fun setDayDone(day: Date, done: Boolean): ReceivedGratifications =
        makeApiCall(apiClient = apiClient) { shipApi ->
            shipApi.setDayDone(day, done, this)
        }

    /**
     * Each category maps to true for skipped. getDay reads the statuses back through
     * fetchMealsSkippedStatus.
     */
    suspend fun setMealsSkippedStatus(
        day: Date,
        statuses: Map<SectionCategory, Boolean>,
    ): Unit = makeApiCall(apiClient = apiClient) {
        it.submitMealsSkippedStatus(statuses, day, this)
    }

    /**
     * A null gratification list becomes empty through orEmpty, so callers get
     * ReceivedGratifications with zero items rather than null. Each entry is converted with the
     * flag true.
     */
    suspend fun getPendingGratifications(): ReceivedGratifications = makeApiCall(apiClient = apiClient) {
        it.getPendingGratifications().gratifications
            ?.map { gratification -> modelConverter.translateApiModel(gratification, true) }
            .orEmpty()
            .let { gratifications -> ReceivedGratifications(gratifications = gratifications) }
    }

    suspend fun getSuggestedMeals(meal: SectionCategory): SuggestedMealsResult = makeApiCall(apiClient = apiClient) {
        modelConverter.translateApiModel(it.getSuggestedMeals(meal))
    }


    /**
     * Also the middle step of createRecipeAndCopyImage.
     */
    suspend fun copyRecipeImage(sourceRecipeId: Long, destinationRecipeId: Long) {
        makeApiCall(apiClient, CopyRecipeImageAction(sourceRecipeId, destinationRecipeId))
    }

    /**
     * Converts each challenge via a method reference and wraps the list with the Challenges
     * constructor.
     */
    suspend fun getChallenges(): Challenges = makeApiCall(apiClient) { shipApi ->
        shipApi.getChallenges().challenges
            .map(modelConverter::translateApiModel)
            .let(::Challenges)
    }

    /**
     * Only the challengeUpdates part of the response is converted, and the return type allows
     * null.
     */
    suspend fun registerCommunityVisit(): ChallengesUpdates? = makeApiCall(apiClient) { shipApi ->
        modelConverter.translateApiModel(shipApi.registerCommunityVisit().challengeUpdates)
    }

    suspend fun registerMenuVisit(): ChallengesUpdates? = makeApiCall(apiClient) { shipApi ->
        modelConverter.translateApiModel(shipApi.registerMenuVisit().challengeUpdates)
    }

    suspend fun resetGetStartedChallenge() {
        makeApiCall(apiClient) { shipApi ->
            resetGetStartedChallengeCall(shipApi)
        }
    }

    suspend fun resetChallenge(userChallengeId: Int) {
        makeApiCall(apiClient) { shipApi ->
            resetChallengeCall(shipApi, userChallengeId)
        }
    }

    /**
     * The only call not routed through makeApiCall. It uses openApis and maps the response's
     * analytics and personalisation lists to the two category keys.
     */
    suspend fun getTCFConsentsCategoriesAndIds(): Map<ConsentVendorCategory, List<String>> =
        openApis.getTCFConsentsCategories().run {
            mapOf(
                ConsentVendorCategory.ANALYTICS to this.analytics,
                ConsentVendorCategory.PERSONALIZATION to this.personalisation
            )
        }

    /**
     * With removePrecedingWeight set, fromDate on the 10th and weights on the 8th and 12th leave
     * only the 12th. By default, the list is returned as converted. copy receives the filtered
     * list positionally as its first parameter.
     */
    suspend fun getWeightTrendHistory(
        fromDate: Date,
        toDate: Date,
        removePrecedingWeight: Boolean = false
    ): WeightHistory = makeApiCall(apiClient) { shipApi ->
        shipApi.getWeightTrendHistory(fromDate.toPathDate(), toDate.toPathDate())
            .let(modelConverter::translateApiModel)
            .let {
                // Drop weights recorded before the requested start date
                if (removePrecedingWeight) it.copy(it.weights.filterNot { w -> w.day.isBefore(fromDate) })
                else it
            }
    }

    /**
     * No-range form, so no filtering by start date is possible here.
     */
    suspend fun getWeightTrendHistory(): WeightHistory = makeApiCall(apiClient) { shipApi ->
        shipApi.getWeightTrendHistory()
            .let(modelConverter::translateApiModel)
    }

    suspend fun getWaistTrendHistory(
        fromDate: Date,
        toDate: Date
    ): WaistHistory = makeApiCall(apiClient) { shipApi ->
        shipApi.getWaistTrendHistory(fromDate.toPathDate(), toDate.toPathDate())
            .let(modelConverter::translateApiModel)
    }

    /**
     * Suspending calls that fetch trend, insight and feeling data and that join or
     * cancel challenges, plus a companion object with the default search options.
     */

    // Get waist history
    suspend fun getWaistTrendHistory(): WaistHistory =
        apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getWaistTrendHistory())
        }

    // Get Exercise time history
    suspend fun getExerciseTimeTrend(
        fromDate: Date,
        toDate: Date,
    ): ExerciseTimeTrendHistory = apiClient.makeApiCall {
        modelConverter.translateApiModel(
            it.getExerciseTimeTrendHistory(
                fromDate = fromDate.toPathDate(),
                toDate = toDate.toPathDate(),
            )
        )
    }

    suspend fun postReportRecipe(
        model: ReportRecipeApiPostModel,
    ) {
        apiClient.makeApiCall {
            it.reportRecipeRequest(model)
        }
    }

    suspend fun getMacronutrientsTrend(
        fromDate: Date,
        toDate: Date,
    ): NutritionTrends = apiClient.makeApiCall {
        modelConverter.translateApiModel(
            it.getMacronutrientsTrend(
                fromDate = fromDate.toPathDate(),
                toDate = toDate.toPathDate(),
            )
        )
    }

    suspend fun getTopLoggedFood(limit: Int): TopLoggedFood = apiClient.makeApiCall {
        modelConverter.translateApiModel(it.getTopLoggedFood(limit))
    }

    suspend fun getBestBalancedDays(limit: Int): List<BestBalancedDay> =
        apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getBestBalancedDays(limit))
        }

    /**
     * Both dates are optional. A null date stays null through the safe call and is passed as null
     * rather than formatted.
     */
    suspend fun getPersonalFeelings(
        startDate: Date? = null,
        endDate: Date? = null,
    ): List<Feeling> = apiClient.makeApiCall {
        modelConverter.translateApiModel(
            it.getPersonalFeelings(
                startDate = startDate?.toPathDate(),
                endDate = endDate?.toPathDate(),
            )
        )
    }

    /**
     * startFromMonday defaults to false.
     */
    suspend fun joinChallenge(challengeId: Int, startFromMonday: Boolean = false) {
        apiClient.makeApiCall { joinChallengeBlock(it, challengeId, startFromMonday) }
    }

    /**
     * Cancelling takes the user's challenge id, as resetChallenge does, while joining takes the
     * challenge id.
     */
    suspend fun cancelChallenge(userChallengeId: Int) {
        apiClient.makeApiCall(CancelChallengeAction(userChallengeId))
    }
}
