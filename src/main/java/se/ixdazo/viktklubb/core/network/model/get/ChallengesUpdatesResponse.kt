/*
 * Wraps a non-null list of ChallengeUpdateApiModel entries in one value.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ChallengesUpdatesResponse(val challengeUpdates: List<ChallengeUpdateApiModel>)
