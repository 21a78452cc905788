/*
 * Reports a recipe by forwarding an already built post model to the API unchanged.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ReportRecipeApiPostModel

internal suspend fun ShipApi.reportRecipeRequest(apiModel: ReportRecipeApiPostModel) {
    reportRecipe(apiModel)
}
