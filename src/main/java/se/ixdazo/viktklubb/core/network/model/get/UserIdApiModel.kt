/*
 * Wraps a single user identifier held as a string.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserIdApiModel(
    val userIdString: String
)
