/*
 * Posts the Google Fit sync body and translates only the response's gratifications through the
 * service's converter, wrapping them in a SyncGoogleFitResult.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.model.SyncGoogleFitResult

internal suspend fun ShipApi.syncGoogleFitRequest(model: GoogleFitSyncPostModel, service: ApiService): SyncGoogleFitResult {
    val syncResult = syncGoogleFit(model)
    return SyncGoogleFitResult(service.modelConverter.translateApiModel(syncResult.gratifications))
}
