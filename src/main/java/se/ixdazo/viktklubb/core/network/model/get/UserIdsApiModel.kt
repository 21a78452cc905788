/*
 * Groups three string user identifiers into one immutable network model value; none of them may be
 * null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserIdsApiModel(
    val spidId: String,
    val globalUserId: String,
    val vkUserId: String,
)
