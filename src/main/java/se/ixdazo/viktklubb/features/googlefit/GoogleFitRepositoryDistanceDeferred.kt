package se.ixdazo.viktklubb.features.googlefit

import kotlin.math.roundToInt

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber

/**
 * Any Throwable is logged and yields null instead of a distance.
 */
private suspend fun GoogleFitRepository.distanceDeferred(day: Date): Int? = try {
    getDailyDistanceInMeters(day).roundToInt()
} catch (e: Throwable) {
    Timber.e(e)
    null
}
