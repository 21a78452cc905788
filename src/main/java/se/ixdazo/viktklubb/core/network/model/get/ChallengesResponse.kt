/*
 * Wraps a non-null list of ChallengeGeneralInfoApiModel entries in one value.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ChallengesResponse(
    val challenges: List<ChallengeGeneralInfoApiModel>
)
