/*
 * Three string constants naming consented, temporarily consented and declined states.
 */
package se.ixdazo.viktklubb.features.healthconsent

object HDCForProductImprovementConsentStatus {
    const val CONSENTED = "CONSENTED"
    const val TEMP_CONSENTED = "TEMP_CONSENTED"
    const val DECLINED = "DECLINED"
}
