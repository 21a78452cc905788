/*
 * Retrofit API with one suspend GET call that fetches TCF consent category ids for a client type.
 */
package se.ixdazo.viktklubb.core.network

import retrofit2.http.GET
import retrofit2.http.Query
import se.ixdazo.viktklubb.core.network.model.get.TCFConsentsCategoriesResponse

interface OpenApis {
    @GET("api/v5/resources/cookie-consent-ids")
    suspend fun getTCFConsentsCategories(
        @Query("clientType") clientType: String = "android"
    ): TCFConsentsCategoriesResponse

}
