package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.OpenApis
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodItemApiPostModel
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.FavouriteFoodstuffSearchResult
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodstuffSearchResult
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LoggedFoodItems
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.Mocks

/**
 * Each public call goes through makeApiCall with the ShipApi client, and API models are turned
 * into app models by modelConverter.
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
         * Every search option set caps results at "200". Values are strings because the maps are
         * passed as string options.
         */
        fun foodstuffSearchOptions(): Map<String, String> = mapOf(
            "max" to "200",
            "includeFoodstuff" to "true",
            "includeRecipes" to "false",
        )

        fun ingredientsSearchOptions(): Map<String, String> = mapOf(
            "max" to "200",
            "forRecipes" to "true",
        )

        /**
         * Recipe searches request the image and tags attributes and exclude foodstuffs; the
         * foodstuff search does the opposite.
         */
        fun recipeSearchOptions(): Map<String, String> = mapOf(
            "wantedResponseAttributes" to "image,tags",
            "max" to "200",
            "includeFoodstuff" to "false",
            "includeRecipes" to "true",
        )

        fun activitySearchOptions(): Map<String, String> = mapOf(
            "max" to "200"
        )
    }


    suspend fun getFeaturedRecipes(experimentVariantName: String?): List<FoodSearchResult> =
        makeApiCall(
            apiClient,
            featuredRecipesCall(
                experimentVariantName = experimentVariantName,
                service = this
            )
        )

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


    suspend fun getAuthorizedArticleUrl(url: String): String {
        return makeApiCall(apiClient, authorizedArticleUrlCall(url = url))
    }

    suspend fun getArticles(options: Map<String, String>): List<ArticleItem> {
        return makeApiCall(apiClient, articlesCall(options = options, service = this))
    }

    suspend fun getDay(day: Date): Day {
        return makeApiCall(apiClient) { api: ShipApi ->
            coroutineScope {
                getDayScoped(service = this@ApiService, day = day, api = api)
            }
        }
    }

    suspend fun logFoodItem(
        foodItem: FoodItem,
        dayDate: Date,
        category: SectionCategory,
        origin: EventOrigin
    ): LogFoodItemResult =
        makeApiCall(
            apiClient,
            logFoodItemCall(
                dayDate = dayDate,
                category = category,
                foodItem = foodItem,
                origin = origin,
                service = this
            )
        )

    suspend fun recreateFoodItem(
        foodItem: FoodItem,
        initialCategory: SectionCategory,
        targetCategory: SectionCategory,
        initialDay: Date,
        targetDay: Date,
        origin: EventOrigin
    ): LogFoodItemResult {
        // The first call acts on the item at its initial day and category. Its result is discarded
        // and only its completion matters.
        makeApiCall(
            apiClient,
            recreateFoodItemCall(
                initialDay = initialDay,
                initialCategory = initialCategory,
                foodItem = foodItem
            )
        )
        // The copy sets logItemId to -1 before logging to the target day and category. Only this
        // second call's result is returned, and it is never reached if the first call throws.
        return logFoodItem(
            foodItem = foodItem.copy(logItemId = -1),
            dayDate = targetDay,
            category = targetCategory,
            origin = origin
        )
    }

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

        // The original foodItems travel with the payload, so the call has both the sent models and
        // the source items.
        return makeApiCall(
            apiClient,
            logFoodItemsCall(
                dayDate = dayDate,
                category = category,
                list = foodItemsPayload,
                foodItems = foodItems,
                service = this
            )
        )
    }

}
