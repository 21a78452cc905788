package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable but a cancellation is logged and yields null instead of the map.
 */
private suspend fun GoogleFitRepository.intervalDistanceDeferred(start: Date, end: Date): Map<Date, Float>? = try {
    getDailyDistanceInMeters(start, end)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Timber.e(e)
    null
}
