package se.ixdazo.viktklubb.features.healthconsent

/**
 * The health-consent flows the server asks for in a 448 answer's tag.
 */
object HealthConsentFlowType {
    const val EXISTING_USER = "HEALTH_CONSENT_EXISTING_USER"
    const val NEW_USER = "HEALTH_CONSENT_NEW_USER"

    fun all(): List<String> = listOf(EXISTING_USER, NEW_USER)
}
