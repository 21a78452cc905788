/*
 * Suspends until Google Fit returns distance totals per day over whole days, from the start day
 * through the end day, or just the start day when no end day is given. Distance deltas are
 * aggregated into one-day buckets, and the plural success handler regroups the points into a map
 * keyed by day.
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

suspend fun readDailyDistances(
    startDay: Date,
    repository: GoogleFitRepository,
    endDay: Date? = null
): Map<Date, Float> {
    Timber.d("Reading distance for day: $startDay")
    // A missing connected account makes the !! throw inside this block, before any request is
    // sent, and the exception reaches the caller.
    return suspendCoroutine { continuation ->
        val account = repository.getConnectedGoogleFitSignInAccount()!!

        val startTime: DateTime = startDay.dateTime
                .withMillisOfDay(0)

        // Without endDay the range stops at the start day's last millisecond, giving one day; with
        // it, the range stops at 23:59:59.999 of the end day.
        val endTime: DateTime = endDay?.dateTime
                ?.withMillisOfDay(0)
                ?.plusDays(1)
                ?.minusMillis(1)
                ?: startDay.dateTime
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
                .addOnSuccessListener(DailyDistancesSuccessHandler(continuation))
                .addOnFailureListener(DailyDistancesFailureHandler(continuation))
    }
}
