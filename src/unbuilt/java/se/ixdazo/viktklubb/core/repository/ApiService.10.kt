package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ReportRecipeApiPostModel
import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionTrends
import se.ixdazo.viktklubb.features.user.insights.toplogged.BestBalancedDay
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFood
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExerciseTimeTrendHistory
import se.ixdazo.viktklubb.model.WaistHistory

/**
 * Suspending calls that fetch trend, insight and feeling data and that join or
 * cancel challenges, plus a companion object with the default search options.
 */
class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    private val modelConverter: ApiModelConverter,
) {

    // Get waist history
    suspend fun getWaistTrendHistory(): WaistHistory =
        apiClient.makeApiCall(call = {
            modelConverter.translateApiModel(toBeConverted = getWaistTrendHistory())
        })

    // Get Exercise time history
    suspend fun getExerciseTimeTrend(
        fromDate: Date,
        toDate: Date,
    ): ExerciseTimeTrendHistory = apiClient.makeApiCall(call = {
        modelConverter.translateApiModel(
            toBeConverted = getExerciseTimeTrendHistory(
                fromDate = fromDate.toPathDate(),
                toDate = toDate.toPathDate(),
            )
        )
    })

    /**
     * Returns nothing: any response body is dropped, so no model conversion is needed here.
     */
    suspend fun postReportRecipe(
        model: ReportRecipeApiPostModel,
    ) {
        apiClient.makeApiCall(call = {
            postReportRecipe(model)
        })
    }

    suspend fun getMacronutrientsTrend(
        fromDate: Date,
        toDate: Date,
    ): NutritionTrends = apiClient.makeApiCall(call = {
        modelConverter.translateApiModel(
            getMacronutrientsTrend(
                fromDate = fromDate.toPathDate(),
                toDate = toDate.toPathDate(),
            )
        )
    })

    /**
     * The limit is passed on unchanged, with no range check here.
     */
    suspend fun getTopLoggedFood(limit: Int): TopLoggedFood = apiClient.makeApiCall(call = {
        modelConverter.translateApiModel(getTopLoggedFood(limit))
    })

    suspend fun getBestBalancedDays(limit: Int): List<BestBalancedDay> =
        apiClient.makeApiCall(call = {
            modelConverter.translateApiModel(getBestBalancedDays(limit))
        })

    /**
     * Each function builds a new read-only map on every call. Numbers and flags are written as
     * strings.
     */
    companion object {
        fun foodstuffSearchOptions() = mapOf(
            "max" to "200",
            "includeFoodstuff" to "true",
            "includeRecipes" to "false"
        )

        fun ingredientsSearchOptions() = mapOf(
            "max" to "200",
            "forRecipes" to "true"
        )

        // Both attribute names go in one comma-separated value, not as separate entries.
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

    /**
     * A null date is passed on as null, not replaced with a default. Note that endDate is sent as
     * the toDate argument.
     */
    suspend fun getPersonalFeelings(
        startDate: Date? = null,
        endDate: Date? = null,
    ): List<Feeling> = apiClient.makeApiCall(call = {
        modelConverter.translateApiModel(
            getPersonalFeelings(
                startDate = startDate?.toPathDate(),
                toDate = endDate?.toPathDate(),
            )
        )
    })

    /**
     * Callers that don't pass startFromMonday send false.
     */
    suspend fun joinChallenge(challengeId: Int, startFromMonday: Boolean = false) {
        apiClient.makeApiCall(call = { joinChallenge(challengeId, startFromMonday) })
    }

    /**
     * This takes the user's challenge id, which is a different value from the challengeId passed
     * to joinChallenge.
     */
    suspend fun cancelChallenge(userChallengeId: Int) {
        apiClient.makeApiCall(call = {
            cancelChallenge(userChallengeId)
        })
    }
}
