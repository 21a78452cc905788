/*
 * Fetches the weight plan through a direct call to getWeightPlan.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun ShipApi.getWeightPlanRequest() = getWeightPlan()
