/*
 * Deletes a foodstuff by id through ShipApi and returns nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal suspend fun deleteFoodstuffCall(api: ShipApi, foodstuffId: Long) {
    api.deleteFoodstuff(foodstuffId)
}
