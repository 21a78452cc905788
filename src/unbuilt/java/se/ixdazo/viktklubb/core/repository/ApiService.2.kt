package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.LogFoodItemResult
import se.ixdazo.viktklubb.model.LogTrainingSessionResult
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.QuickKcalItem
import se.ixdazo.viktklubb.model.ReceivedGratifications
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.model.TrainingSessionSearchResult

// Calls to the remote API for quick kcal entries, food items, training sessions,
// foodstuffs and recipes.
internal class ApiService(private val apiClient: RetrofitClient<ShipApi>) {
    /**
     * One converter instance is shared by every call that maps API models to app models.
     */
    private val modelConverter = ApiModelConverter()

    suspend fun logQuickKcalIntake(
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
        category: SectionCategory
    ): LogFoodItemResult {
        val returnModel = apiClient.makeApiCall { it.logQuickKcalIntakeResponseCall(dayDate, category, quickKcalItem)
        }
        // The log response gives only the new item's id, so a second request fetches the full
        // item. The intake is already logged before this fetch runs.
        val loggedFoodItem = getFoodItem(returnModel.loggedFoodItemId)
        // Gratifications and challenge updates come from the log response, not from the fetched
        // item.
        return LogFoodItemResult(
            loggedFoodItem,
            modelConverter.translateApiModel(returnModel.gratifications),
            modelConverter.translateApiModel(returnModel.challengeUpdates)
        )
    }

    suspend fun updateQuickKcalIntake(
        quickKcalItem: QuickKcalItem,
        dayDate: Date,
        category: SectionCategory
    ): LogFoodItemResult = apiClient.makeApiCall {
        it.updateQuickKcalIntakeCall(quickKcalItem, dayDate, category, modelConverter)
    }

    suspend fun logQuickKcalBurn(
        quickKcalItem: QuickKcalItem,
        dayDate: Date
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.logQuickKcalBurnCall(dayDate, quickKcalItem, modelConverter)
    }

    suspend fun updateQuickKcalBurn(
        quickKcalItem: QuickKcalItem,
        dayDate: Date
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.updateQuickKcalBurnCall(quickKcalItem, dayDate, modelConverter)
    }

    suspend fun updateFoodItem(
        day: Date,
        category: SectionCategory,
        foodItem: FoodItem
    ): LogFoodItemResult = apiClient.makeApiCall {
        it.updateFoodItemCall(day, category, foodItem, modelConverter)
    }

    suspend fun deleteFoodItem(
        foodItemId: Long,
        dayDate: Date,
        category: SectionCategory
    ): ReceivedGratifications = apiClient.makeApiCall {
        it.deleteFoodItemCall(dayDate, category, foodItemId, modelConverter)
    }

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
     * The manual overload returns a LogTrainingSessionResult, while the external overload below
     * returns only the updated TrainingSession.
     */
    suspend fun updateTrainingSession(
        day: Date,
        activityItem: ManualTrainingSession
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.updateTrainingSessionManualCall(day, activityItem, modelConverter)
    }

    suspend fun updateTrainingSession(
        day: Date,
        activityItem: ExternalTrainingSession
    ): TrainingSession = apiClient.makeApiCall {
        it.updateTrainingSessionExternalCall(day, activityItem, modelConverter)
    }

    suspend fun logTrainingSession(
        day: Date,
        trainingSession: ManualTrainingSession
    ): LogTrainingSessionResult = apiClient.makeApiCall {
        it.logTrainingSessionCall(day, trainingSession, modelConverter)
    }

    suspend fun deleteTrainingSession(
        itemId: Long,
        dayDate: Date
    ) {
        // Any response body is discarded; the caller gets Unit.
        apiClient.makeApiCall {
            it.deleteTrainingSessionCall(dayDate, itemId)
        }
    }

    suspend fun searchForFoodstuff(
        query: String
    ): List<FoodSearchResult> = apiClient.makeApiCall {
        it.searchForFoodstuffCall(query, modelConverter)
    }

    suspend fun searchForRecipe(
        query: String,
        filters: Filters? = null
    ): List<FoodSearchResult> {
        // A blank query is sent as null rather than as an empty or whitespace search term.
        val trueQuery = query.ifBlank { null }
        return if (filters != null) {
            val diet = filters.getFiltersInCategory("DIET").map { it.value }
            val mainIngredient = filters.getFiltersInCategory("MAIN_INGREDIENT").map { it.value }
            val meal = filters.getFiltersInCategory("MEAL").map { it.value }
            val typeOfDish = filters.getFiltersInCategory("TYPE_OF_DISH").map { it.value }
            // "Dietisten tipsar" is a THEME filter but is sent in its own tips list, so it is
            // removed from themes here and is the only value kept in tips.
            val themes = filters.getFiltersInCategory("THEME")
                .filter { it.value != "Dietisten tipsar" }
                .map { it.value }
            val tips =
                filters.getFiltersInCategory("THEME")
                    .filter { it.value == "Dietisten tipsar" }
                    .map { it.value }
            // Only the first positive value counts; zero or negative values leave maxKcal null, so
            // no kcal limit is sent.
            val maxKcal =
                filters.getFiltersInCategory("MAX_KCAL").find { it.intValue>0 }?.intValue
            // As with maxKcal, a rating of zero or below is treated as no minimum.
            val minRating =
                filters.getFiltersInCategory("MIN_RATING").find { it.floatValue>0f }?.floatValue
            apiClient.makeApiCall {
                it.searchForRecipeFilteredCall(
                    trueQuery,
                    maxKcal,
                    diet,
                    meal,
                    mainIngredient,
                    themes,
                    tips,
                    typeOfDish,
                    minRating,
                    modelConverter
                )
            }
        } else {
            apiClient.makeApiCall {
                it.searchForRecipeQueryCall(trueQuery, modelConverter)
            }
        }
    }

    suspend fun searchForActivity(
        query: String
    ): List<TrainingSessionSearchResult> = apiClient.makeApiCall {
        it.searchForActivityCall(query, modelConverter)
    }

    suspend fun getFoodstuff(foodstuffId: Long): Foodstuff {
        return apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getFoodstuff(foodstuffId))
        }
    }

    suspend fun getRecipe(recipeId: Long, shareToken: String? = null): Recipe {
        return apiClient.makeApiCall {
            modelConverter.translateApiModel(it.getRecipe(recipeId, shareToken))
        }
    }
}
