package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.get.LogWaistResponseApiModel
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.LogWaistResult
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight

class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    private val modelConverter: ApiModelConverter
) {

    suspend fun logWaist(weight: Waist): LogWaistResult {
        val result: LogWaistResponseApiModel = apiClient.makeApiCall { it.logWaist(weight) }
        return modelConverter.translateApiModel(result)
    }

    /**
     * Translation runs inside the makeApiCall lambda, unlike logWaist, where it runs after
     * makeApiCall returns.
     */
    suspend fun getLatestWeight(): Weight =
        apiClient.makeApiCall { modelConverter.translateWeightApiModel(it.getLatestWeight()) }

    suspend fun getLatestWaist(): Waist =
        apiClient.makeApiCall { modelConverter.translateWaistApiModel(it.getLatestWaist()) }

    /**
     * Reads the stored partial goals. The overload below sends start weight, desired weight and
     * height to a different endpoint.
     */
    suspend fun getPartialGoals(): PartialGoals =
        apiClient.makeApiCall { modelConverter.translateApiModel(it.getPartialGoals()) }

    suspend fun getPartialGoals(startWeight: Float, desiredWeight: Float, height: Int): PartialGoals =
        apiClient.makeApiCall {
            modelConverter.translateApiModel(it.partialGoals(startWeight, desiredWeight, height))
        }

    /**
     * The favourite call's own response is discarded; the recipe is fetched only after that call
     * returns, so the returned recipe reflects the change.
     */
    suspend fun addRecipeToFavourites(recipeId: Long): Recipe {
        apiClient.makeApiCall { it.addRecipeToFavourites(recipeId) }
        return getRecipe(recipeId)
    }

    suspend fun removeRecipeFromFavourites(recipeId: Long): Recipe {
        apiClient.makeApiCall { it.removeRecipeFromFavourites(recipeId) }
        return getRecipe(recipeId)
    }

    /**
     * The response of the favourite call is not used; the foodstuff is fetched again afterwards.
     */
    suspend fun addFoodstuffToFavourites(foodstuffId: Long): Foodstuff {
        apiClient.makeApiCall { it.addFoodstuffToFavourites(foodstuffId) }
        return apiClient.makeApiCall { modelConverter.translateApiModel(it.getFoodstuff(foodstuffId)) }
    }

    /**
     * Two separate API calls. The foodstuff is fetched only after the removal call returns.
     */
    suspend fun removeFoodstuffFromFavourites(foodstuffId: Long): Foodstuff {
        apiClient.makeApiCall { it.removeFoodstuffFromFavourites(foodstuffId) }
        return apiClient.makeApiCall { modelConverter.translateApiModel(it.getFoodstuff(foodstuffId)) }
    }
}
