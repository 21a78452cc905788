package se.ixdazo.viktklubb.core.repository

import com.oblera.account.webflows.client.RetrofitClient
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.core.network.OpenApis
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.features.challenges.model.Challenges
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.tcf.ConsentVendorCategory
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.WaistHistory
import se.ixdazo.viktklubb.model.WeightHistory

/**
 * Wraps ShipApi calls in makeApiCall and converts their responses into app models with
 * modelConverter.
 */
class ApiService(
    private val apiClient: RetrofitClient<ShipApi>,
    private val openApis: OpenApis,
    private val modelConverter: ApiModelConverter
) {

    /**
     * Any response body is discarded; the call is made only for its effect.
     */
    suspend fun copyRecipeImage(sourceRecipeId: Long, destinationRecipeId: Long) {
        makeApiCall(apiClient) { shipApi ->
            shipApi.copyRecipeImage(sourceRecipeId, destinationRecipeId)
        }
    }

    suspend fun getChallenges(): Challenges = makeApiCall(apiClient) { shipApi ->
        shipApi.getChallenges().challenges
            .map(modelConverter::translateApiModel)
            .let(::Challenges)
    }

    suspend fun registerCommunityVisit(): ChallengesUpdates? = makeApiCall(apiClient) { shipApi ->
        with(modelConverter) {
            shipApi.registerCommunityVisit().challengeUpdates.translateApiModel()
        }
    }

    suspend fun registerMenuVisit(): ChallengesUpdates? = makeApiCall(apiClient) { shipApi ->
        with(modelConverter) {
            shipApi.registerMenuVisit().challengeUpdates.translateApiModel()
        }
    }

    suspend fun resetGetStartedChallenge() {
        makeApiCall(apiClient) { shipApi ->
            shipApi.resetGetStartedChallenge()
        }
    }

    suspend fun resetChallenge(userChallengeId: Int) {
        makeApiCall(apiClient) { shipApi ->
            shipApi.resetChallenge(userChallengeId)
        }
    }

    /**
     * Unlike the other calls, this goes through openApis rather than makeApiCall. The map always
     * holds both categories, even when a list is empty.
     */
    suspend fun getTCFConsentsCategoriesAndIds(): Map<ConsentVendorCategory, List<String>> =
        openApis.getTCFConsentsCategories().run {
            mapOf(
                ConsentVendorCategory.ANALYTICS to this.analytics,
                ConsentVendorCategory.PERSONALIZATION to this.personalisation
            )
        }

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
     * With no date range, this overload applies no filtering.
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
}
