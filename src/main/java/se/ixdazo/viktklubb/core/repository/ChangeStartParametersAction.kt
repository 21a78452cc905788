/*
 * Wraps a prepared start-parameters post model, and invoking it with a ShipApi sends that model as
 * it is, returning nothing.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel

internal class ChangeStartParametersAction(
    private val model: ChangeStartParametersApiPostModel,
) : suspend (ShipApi) -> Unit {
    override suspend fun invoke(api: ShipApi) {
        api.changeStartParameters(model)
    }
}
