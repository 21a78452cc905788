/*
 * Reads one calendar day's total step count from the Google Fit history API through a suspending
 * call. The day's range runs from midnight to one millisecond before the next midnight. That range
 * is sent as an aggregate request over the derived estimated-steps source, bucketed by one day.
 * The success listener sums FIELD_STEPS over every data point in every bucket, and the failure
 * listener resumes the caller with the error.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber

suspend fun GoogleFitRepository.readDailySteps(day: Date): Int {
    Timber.d("Reading steps for day: $day")
    // The caller stays suspended until one of the two listeners resumes the continuation, and each
    // path resumes it exactly once. A missing connected account makes `!!` throw inside this
    // block.
    return suspendCoroutine { continuation ->
        val account = getConnectedGoogleFitSignInAccount()!!

        // Whole day: from midnight to one millisecond before the next midnight
        val fromAux = day.dateTime
        val toAux = day.dateTime
        val fromTime = fromAux.withMillisOfDay(0)
        // For example, a day given as 14:30 yields a range from 00:00:00.000 to 23:59:59.999 of
        // that same day, so only one daily bucket comes back.
        val toTime = toAux.withMillisOfDay(0).plusDays(1).minusMillis(1)

        val stepCountAggregateSource =
            DataSource.Builder().setAppPackageName("com.google.android.gms").setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps").build()

        val readRequest =
            DataReadRequest.Builder().aggregate(stepCountAggregateSource).bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(fromTime.millis, toTime.millis, TimeUnit.MILLISECONDS).build()

        Fitness.getHistoryClient(context, account).readData(readRequest).addOnSuccessListener { response ->
            val steps = response.buckets.flatMap { bucket -> bucket.dataSets }
                .flatMap { dataSet -> dataSet.dataPoints }
                .sumOf { dataPoint -> dataPoint.getValue(Field.FIELD_STEPS).asInt() }
            // When no data points are returned, the sum is 0.
            continuation.resume(steps)
        }.addOnFailureListener { error ->
            continuation.resumeWithException(error)
        }
    }
}
