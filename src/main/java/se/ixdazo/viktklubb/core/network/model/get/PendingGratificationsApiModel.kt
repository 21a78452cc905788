/*
 * Wraps gratifications; the list defaults to empty only when omitted, and may still be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PendingGratificationsApiModel(
    val gratifications: List<GratificationApiModel>? = emptyList()
)
