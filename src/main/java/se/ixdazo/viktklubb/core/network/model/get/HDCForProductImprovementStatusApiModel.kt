/*
 * Holds a consent status string and whether the user should be asked for consent.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class HDCForProductImprovementStatusApiModel(
    val consentStatus: String,
    val shouldAsk: Boolean
)
