/*
 * Holds a new name, a recipe id and a share token, and invoking it with a ShipApi copies the
 * shared recipe and returns the API's Long.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.CopySharedRecipePostModel

internal class CopySharedRecipeAction(
    private val newName: String,
    private val recipeId: Long,
    private val shareToken: String,
) : suspend (ShipApi) -> Long {
    override suspend fun invoke(api: ShipApi): Long {
        // The values go into the model by position, in constructor order.
        return api.copySharedRecipe(
            CopySharedRecipePostModel(
                newName,
                recipeId,
                shareToken,
            )
        )
    }
}
