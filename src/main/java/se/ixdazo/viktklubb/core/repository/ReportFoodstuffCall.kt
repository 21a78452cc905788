/*
 * Forwards an already built report model to the api unchanged, and any exception thrown by the
 * call propagates to the caller.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel

suspend fun ApiService.reportFoodstuffCall(api: ShipApi, model: ReportFoodstuffApiPostModel) {
    api.reportFoodstuff(model)
}
