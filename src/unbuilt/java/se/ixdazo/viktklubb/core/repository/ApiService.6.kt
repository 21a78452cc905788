package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe

class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    val modelConverter: ApiModelConverter,
)
{
    // Rating requests; the recipe is fetched again afterwards to reflect the new rating
    suspend fun rateRecipe(recipeId: Long, rating: Int, shareToken: String? = null): Recipe {
        // The rating response is ignored and only the follow-up fetch supplies the returned
        // Recipe. The same shareToken goes to both requests.
        apiClient.makeApiCall { api -> api.rateRecipe(recipeId, rating, shareToken) }
        return getRecipe(recipeId, shareToken)
    }

    suspend fun removeRecipeRating(recipeId: Long, shareToken: String? = null): Recipe {
        // The same shareToken is passed to the follow-up fetch, so the refreshed recipe is read
        // with the same access as the removal.
        apiClient.makeApiCall { api -> api.removeRecipeRating(recipeId, shareToken) }
        return getRecipe(recipeId, shareToken)
    }

    // FoodItem
    suspend fun getFoodItem(foodItemId: Long): FoodItem? = apiClient.makeApiCall { api ->
        val apiModel = api.getFoodItem(foodItemId)
        modelConverter.translateApiModel(apiModel)
    }

    // Removes the barcode link, then returns the updated foodstuff
    suspend fun disconnectBarcodeFromFoodstuff(gtin: String, foodstuffId: Long): Foodstuff? {
        // The API takes foodstuffId before gtin, the reverse of this method's parameters, so keep
        // the order when editing.
        apiClient.makeApiCall { api -> api.disconnectBarcodeFromFoodstuff(foodstuffId, gtin) }
        // The updated foodstuff comes from a second, separate request issued after the disconnect
        // call.
        return apiClient.makeApiCall { api ->
            modelConverter.translateApiModel(api.getFoodstuff(foodstuffId))
        }
    }

    // Consent
    suspend fun getCurrentHealthConsentTemplate() = apiClient.makeApiCall { api ->
        val apiModel = api.getCurrentHealthConsentTemplate()
        modelConverter.translateApiModel(apiModel)
    }

    suspend fun giveHealthDataConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> api.giveHealthDataConsent(id, version) }
    }

    suspend fun declineHealthDataConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> api.declineHealthDataConsent(id, version) }
    }

    suspend fun getHDCForProductImprovementTemplate() = apiClient.makeApiCall { api ->
        val apiModel = api.getHDCForProductImprovementTemplate()
        modelConverter.translateApiModel(apiModel)
    }

    suspend fun giveHDCForProductImprovementConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> api.giveHDCForProductImprovementConsent(id, version) }
    }

    suspend fun declineHDCForProductImprovementConsent(id: String, version: Int) {
        apiClient.makeApiCall { api -> api.declineHDCForProductImprovementConsent(id, version) }
    }

    /**
     * This status is returned as the API model, with no converter step, unlike the templates.
     */
    suspend fun getHDCForProductImprovementStatus() = apiClient.makeApiCall { api ->
        api.getHDCForProductImprovementStatus()
    }

    /**
     * Each category is converted separately, so an empty category list yields an empty result.
     */
    suspend fun getMoreArticlesSections(): List<ArticleTag> =
        apiClient.makeApiCall { api ->
            api.getMoreArticlesSections().categories.map { category ->
                modelConverter.translateApiModel(category)
            }
        }
}
