package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

/**
 * Reads the weight measurement for a single day from the repository.
 */
internal suspend fun GoogleFitRepository.fetchWeightForDay(day: Date) = getWeightMeasurementForDay(day)
