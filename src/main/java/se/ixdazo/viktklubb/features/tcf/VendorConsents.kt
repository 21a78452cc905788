/*
 * Holds per-category grant results and the SDK's consented-to-all flag, each nullable.
 */
package se.ixdazo.viktklubb.features.tcf

data class VendorConsents(
    val analytics: Boolean?,
    val personalization: Boolean?,
    val consentedToAll: Boolean?
)
