/*
 * Holds consent category strings in two non-null lists, one for analytics and one for
 * personalisation.
 */
package se.ixdazo.viktklubb.core.network.model.get

class TCFConsentsCategoriesResponse(
    val analytics: List<String>,
    val personalisation: List<String>
)
