package se.ixdazo.viktklubb.features.healthconsent

/**
 * The button labels of the health-consent flow that its user journey and tracking name.
 */
object HealthConsentButtonId {
    const val DECLINE = "Decline"
    const val BACK_TO_CONSENT = "Back to consent"
    const val REALLY_DECLINE = "Really decline"
    const val CONSENT = "Consent"
    const val RESTART_FLOW = "Restart flow"

    fun all(): List<String> = listOf(DECLINE, BACK_TO_CONSENT, REALLY_DECLINE, CONSENT, RESTART_FLOW)
}
