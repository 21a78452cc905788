/*
 * Searches activities through ShipApi and converts each API result with the service's
 * modelConverter.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.model.TrainingSessionSearchResult

/**
 * The returned list keeps the order and count of the API list.
 */
internal suspend fun ShipApi.searchForActivity(query: String, service: ApiService): List<TrainingSessionSearchResult> =
    this.getActivitySearchResults(query, ApiService.activitySearchOptions())
        .map { service.modelConverter.translateApiModel(it) }
