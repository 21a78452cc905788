/*
 * Calls the api's get-started challenge reset with no arguments and returns nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

suspend fun ApiService.resetGetStartedChallengeCall(api: ShipApi) {
    api.resetGetStartedChallenge()
}
