/*
 * Holds source and destination recipe ids, and invoking it with a ShipApi copies the source
 * recipe's image onto the destination recipe.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi

internal class CopyRecipeImageAction(
    private val sourceRecipeId: Long,
    private val destinationRecipeId: Long
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.copyRecipeImage(
            sourceRecipeId,
            destinationRecipeId
        )
    }
}
