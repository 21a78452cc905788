/*
 * Loads a day's activities from api and keeps only the ExternalTrainingSession entries.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession

/**
 * Each session is wrapped together with the source app name that res resolves from the session's
 * source.
 */
internal suspend fun GoogleFitRepository.loadAlreadySyncedSessions(day: Date) =
    api.getDay(day).activities
        .filterIsInstance<ExternalTrainingSession>()
        .map { ExternalActivityItem.withTrainingSession(it, res.getExternalActivitySourceAppName(it.source)) }
