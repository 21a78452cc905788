/*
 * Wraps a list of UserChallengeApiModel entries as one response body.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserChallengesResponse(
    val userChallenges: List<UserChallengeApiModel>
)
