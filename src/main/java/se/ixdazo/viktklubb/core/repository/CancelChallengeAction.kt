/*
 * Holds a user challenge id and, when invoked with a ShipApi, cancels that challenge.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal class CancelChallengeAction(
    private val userChallengeId: Int,
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.cancelChallenge(userChallengeId)
    }
}
