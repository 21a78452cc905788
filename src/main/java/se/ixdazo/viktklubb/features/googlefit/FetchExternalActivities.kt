/*
 * Fetches external activities between two dates and copies the result into a List.
 */
package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

internal suspend fun GoogleFitRepository.fetchExternalActivities(
    dateFrom: Date,
    dateTo: Date
) = getExternalActivities(dateFrom, dateTo).toList()
