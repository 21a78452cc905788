/*
 * Forwards each consent operation to ApiService unchanged. It fetches the health data and product
 * improvement templates and status, and it gives or declines either consent for a template id and
 * version.
 */
package se.ixdazo.viktklubb.features.healthconsent

import se.ixdazo.viktklubb.core.network.model.get.HDCForProductImprovementStatusApiModel
import se.ixdazo.viktklubb.core.repository.ApiService

/**
 * Holds no state or caching, so every call reaches the API. Nothing here catches exceptions, so
 * anything the ApiService throws propagates to the caller's coroutine.
 */
class ConsentRepository (

    private val api: ApiService

) {

    suspend fun getCurrentConsentTemplate(): HealthConsentTemplate {
        return api.getCurrentHealthConsentTemplate()
    }

    suspend fun giveHealthDataConsent(id: String, version: Int) {
        api.giveHealthDataConsent(id, version)
    }

    suspend fun declineHealthDataConsent(id: String, version: Int) {
        api.declineHealthDataConsent(id, version)
    }

    suspend fun giveHDCForProductImprovementConsent(id: String, version: Int) {
        api.giveHDCForProductImprovementConsent(id, version)
    }

    suspend fun declineHDCForProductImprovementConsent(id: String, version: Int) {
        api.declineHDCForProductImprovementConsent(id, version)
    }

    suspend fun getHDCForProductImprovementTemplate(): HDCForProductImprovementTemplate {
        return api.getHDCForProductImprovementTemplate()
    }

    suspend fun getHDCForProductImprovementStatus(): HDCForProductImprovementStatusApiModel {
        return api.getHDCForProductImprovementStatus()
    }

}
