/*
 * Resets one user challenge through the api by its id, returning nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ApiService.resetChallengeCall(api: ShipApi, userChallengeId: Int) {
    api.resetChallenge(userChallengeId)
}
