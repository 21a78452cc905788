/*
 * Joins a challenge by posting its id and the startFromMonday flag, returning nothing from the
 * reply; API failures propagate to the caller.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.JoinChallengeApiPostModel

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun joinChallengeBlock(
    api: ShipApi,
    challengeId: Int,
    startFromMonday: Boolean
) {
    val postModel = JoinChallengeApiPostModel(challengeId, startFromMonday)
    api.joinChallenge(postModel)
}
