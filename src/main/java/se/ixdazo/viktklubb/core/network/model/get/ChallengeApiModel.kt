/*
 * Plain data holder for one challenge as returned by the network API.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ChallengeApiModel(
    val active: Boolean,
    val challengeId: Int,
    val challengeName: String,
    val daysDuration: Int,
    val rejoinAllowed: String
)
