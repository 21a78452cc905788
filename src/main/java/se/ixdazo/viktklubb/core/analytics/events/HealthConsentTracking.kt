/*
 * Maps health consent flow type strings to analytics category labels.
 */
package se.ixdazo.viktklubb.core.analytics.events

import java.security.InvalidParameterException

object HealthConsentTracking {
    /**
     * Matching is exact: "HEALTH_CONSENT_NEW_USER" gives "new user", and any other string throws.
     */
    fun getCategory(flowType: String): String = when (flowType) {
        "HEALTH_CONSENT_EXISTING_USER" -> "existing user"
        "HEALTH_CONSENT_NEW_USER" -> "new user"
        "HEALTH_CONSENT_PRE_PURCHASE_USER" -> "pre-purchase user"
        else -> throw InvalidParameterException("Flow type: $flowType is unsupported")
    }
}
