package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable but a cancellation is logged and yields null instead of a step count.
 */
private suspend fun GoogleFitRepository.stepsDeferred(day: Date): Int? = try {
    getDailySteps(day)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Timber.e(e)
    null
}
