package se.ixdazo.viktklubb.features.healthconsent

import se.ixdazo.viktklubb.features.error.LocalizedException

/**
 * Receives callbacks about the health data consent process.
 */
interface HealthDataConsentWatcher {

    /**
     * Called when health data consent is requested.
     *
     * @param error An error describing why it was requested.
     */
    fun onHealthDataConsentRequested(error: LocalizedException)

    /**
     * The user has granted consents.
     */
    fun onHealthDataConsentGranted()

}
