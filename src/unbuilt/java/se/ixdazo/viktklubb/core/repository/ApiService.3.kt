package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.FoodstuffApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.RecipeApiPostModel
import se.ixdazo.viktklubb.features.logging.activity.Training
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.UserProfile

class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    internal val modelConverter: ApiModelConverter,
    private val tracking: Tracking
) {

    suspend fun getTraining(trainingId: Long): Training =
        apiClient.makeApiCall { modelConverter.translateApiModel(getTraining(trainingId)) }

    suspend fun connectBarcodeToFoodstuff(foodstuffId: Long, gtin: String) {
        apiClient.makeApiCall {
            connectBarcodeToFoodstuff(
                foodstuffId,
                gtin
            )
        }
    }

    /**
     * Tracking gets the plan type, gender and age only after the profile has been fetched and
     * translated. If the call throws, tracking keeps its previous user data.
     */
    suspend fun getUserProfile() : UserProfile {
        val userProfile = apiClient.makeApiCall { modelConverter.translateApiModel(getWeightPlan()) }
        tracking.setUserData(
            userProfile.weightPlan.planType,
            userProfile.userData.gender,
            userProfile.userData.age
        )
        return userProfile
    }

    suspend fun getFoodDiaryHistory(category: SectionCategory, limit: Int): List<FoodItem> =
        apiClient.makeApiCall { getFoodDiaryHistory(category, limit) }
            .foodItems.map {
                modelConverter.translateApiModel(it)
            }

    /**
     * Items whose conversion gives null are dropped, so the list can be shorter than the limit.
     */
    suspend fun getActivityDiaryHistory(limit: Int): List<ManualTrainingSession> =
        apiClient.makeApiCall { getActivityDiaryHistory(limit) }
            .exerciseItems.mapNotNull {
                modelConverter.translateApiModel(it).toManualTrainingSession()
            }

    suspend fun createFoodstuff(model: FoodstuffApiPostModel): Foodstuff {
        // The create call gives back only an id, so a second request fetches the full foodstuff.
        // If that fetch fails, the foodstuff already exists on the server even though this method
        // throws.
        val foodstuffId = apiClient.makeApiCall { createFoodstuff(model) }
        return getFoodstuff(foodstuffId.toLong())
    }

    suspend fun updateFoodstuff(foodstuffId: Long, model: FoodstuffApiPostModel): Foodstuff {
        apiClient.makeApiCall { updateFoodstuff(foodstuffId, model) }
        return getFoodstuff(foodstuffId)
    }

    suspend fun deleteFoodstuff(foodstuffId: Long) {
        apiClient.makeApiCall { deleteFoodstuff(foodstuffId) }
    }

    suspend fun createRecipe(model: RecipeApiPostModel): Recipe {
        // As with foodstuffs, the recipe is created first and then fetched again by its returned
        // id.
        val recipeId = apiClient.makeApiCall { createRecipe(model) }
        return getRecipe(recipeId.toLong())
    }
}
