package se.ixdazo.viktklubb.features.googlefit

import kotlin.math.roundToInt

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable but a cancellation is logged and yields null instead of a distance.
 */
private suspend fun GoogleFitRepository.distanceDeferred(day: Date): Int? = try {
    getDailyDistanceInMeters(day).roundToInt()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Timber.e(e)
    null
}
