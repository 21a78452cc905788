package se.ixdazo.viktklubb.features.googlefit

import se.ixdazo.viktklubb.model.Date
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

// Failures other than a cancellation are logged and reported as null instead of being rethrown.
internal suspend fun GoogleFitRepository.fetchDailySteps(startDate: Date, endDate: Date): Map<Date, Int>? = try {
    // Null here means the fetch threw, which callers can tell apart from any map returned.
    getDailyStepsForInterval(startDate, endDate)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Timber.e(e)
    null
}
