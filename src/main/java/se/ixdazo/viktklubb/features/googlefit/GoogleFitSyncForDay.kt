/*
 * Builds and applies one day's Google Fit sync. Google Fit activities, already synced sessions and
 * the day's weight are loaded in parallel, then combined into a GoogleFitSyncData that goes to
 * syncGoogleFitData. An empty batch raises NothingToSyncException instead.
 */
package se.ixdazo.viktklubb.features.googlefit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.withTimeAtEndOfDay
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight

internal suspend fun GoogleFitRepository.syncGoogleFitForDay(
    day: Date,
): GoogleFitSyncData? {
    // coroutineScope waits for all three async loads, and a failure in any one cancels the others
    // and reaches the caller.
    return coroutineScope {
        // The fetch window covers the whole given day, from its start to its end.
        val startTime = day.dateTime.withTimeAtStartOfDay().toParcelableDate()
        val endTime = day.dateTime().withTimeAtEndOfDay().toParcelableDate()
        val newActivitiesDeferred: Deferred<List<ExternalActivityItem>> =
            async { fetchExternalActivities(startTime, endTime) }
        val alreadySyncedDeferred: Deferred<List<ExternalActivityItem>> =
            async { loadAlreadySyncedSessions(day) }
        val dayWeightDeferred: Deferred<Weight?> =
            async {
                fetchWeightForDay(day)
            }
        val newActivities: List<ExternalActivityItem> = newActivitiesDeferred.await()
        val alreadySynced: List<ExternalActivityItem> = alreadySyncedDeferred.await()
        val dayWeight: Weight? = dayWeightDeferred.await()
        // A missing weight stays null rather than becoming an empty list, and isEmpty treats both
        // the same.
        val dayWeightList: List<Weight>? = dayWeight?.let { listOf(it) }
        // Previously synced Google Fit items that are no longer present in Google Fit
        val activitiesToDelete: List<ExternalActivityItem> =
            alreadySynced
                .filter { it.sourcePlatform == "google-fit" }
                .filter { it.externalId !in newActivities.map { newAct -> newAct.externalId } }
        val syncData = GoogleFitSyncData(
            activitiesToSync = newActivities,
            activitiesToDelete = activitiesToDelete,
            weights = dayWeightList
        )
        if (syncData.isNotEmpty) {
            syncGoogleFitData(syncData)
        } else {
            // When there is nothing to add, delete or weigh, callers get an exception rather than
            // a null result.
            throw NothingToSyncException("Nothing to sync from GoogleFit for day: $day")
        }
    }
}
