/*
 * Suspends until Google Fit reports the total distance recorded on one day. It builds a one-day
 * aggregated history request, then bridges the task callbacks into the coroutine through the
 * distance success and failure handlers, which resume it with the summed distance or the error.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest

import java.util.concurrent.TimeUnit

import kotlin.coroutines.suspendCoroutine

import org.joda.time.DateTime

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber

suspend fun readDailyDistance(
    day: Date,
    repository: GoogleFitRepository
): Float {
    Timber.d("Reading distance for day: $day")
    return suspendCoroutine { continuation ->
        val account = repository.getConnectedGoogleFitSignInAccount()!!

        val startTime: DateTime = day.dateTime
                .withMillisOfDay(0)

        // Ends one millisecond before the next midnight so the range covers exactly one day, e.g.
        // a day at 14:00 gives 00:00:00.000 to 23:59:59.999.
        val endTime: DateTime = day.dateTime
                .withMillisOfDay(0)
                .plusDays(1)
                .minusMillis(1)

        val readRequest = DataReadRequest.Builder()
                .aggregate(DataType.TYPE_DISTANCE_DELTA)
                .bucketByTime(1, TimeUnit.DAYS) // Bucket by day
                .setTimeRange(
                    startTime.millis,
                    endTime.millis,
                    TimeUnit.MILLISECONDS
                )
                .build()

        Fitness.getHistoryClient(repository.context, account)
                .readData(readRequest)
                .addOnSuccessListener(DailyDistanceSuccessHandler(continuation))
                .addOnFailureListener(DailyDistanceFailureHandler(continuation))
    }
}
