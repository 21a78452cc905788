package se.ixdazo.viktklubb.core.errors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * JSON has following structure (or similar)
 * {
 *     "apiStatusCode": 448,
 *     "apiStatusCodeInfo": {
 *         "existingUser": true
 *     }
 * }
 *
 **/
@Parcelize
data class HealthConsentRequiredErrorResponse(val apiStatusCode: String, val apiStatusCodeInfo: ApiStatusCodeInfo) : Parcelable {
    /**
     * existingUser selects the tag: true gives HEALTH_CONSENT_EXISTING_USER, false gives
     * HEALTH_CONSENT_NEW_USER.
     */
    @Parcelize
    data class ApiStatusCodeInfo(val existingUser: Boolean) : Parcelable
}
