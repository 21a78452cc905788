/*
 * Reads per-day step totals for a span of dates from the Google Fit history API and returns them
 * as a map keyed by day. It uses the same derived estimated-steps aggregate and daily buckets as
 * the single-day read, but the range runs from midnight of the start date to one millisecond
 * before the midnight after the end date. On success, data points from all buckets are flattened,
 * grouped by the start of day of each point's start time, and their FIELD_STEPS values are summed
 * per group before the continuation resumes.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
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

suspend fun GoogleFitRepository.readDailyStepsForInterval(startDate: Date, endDate: Date): Map<Date, Int> {
    // Only the start date is logged, not the end date.
    Timber.d("Reading steps for day: $startDate")
    return suspendCoroutine { continuation ->
        val account = getConnectedGoogleFitSignInAccount()!!

        // From midnight of the start date to one millisecond before the midnight after the end date
        val fromAux = startDate.dateTime
        val toAux = endDate.dateTime
        val fromTime = fromAux.withMillisOfDay(0)
        // For example, a start on day 1 and an end on day 3 give a range from day 1 00:00:00.000
        // to day 3 23:59:59.999, which covers three daily buckets.
        val toTime = toAux.withMillisOfDay(0).plusDays(1).minusMillis(1)

        val stepCountAggregateSource =
            DataSource.Builder().setAppPackageName("com.google.android.gms").setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps").build()

        val readRequest =
            DataReadRequest.Builder().aggregate(stepCountAggregateSource).bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(fromTime.millis, toTime.millis, TimeUnit.MILLISECONDS).build()

        Fitness.getHistoryClient(context, account).readData(readRequest).addOnSuccessListener { response ->
            val bucketsFromResponse = response.buckets
            val dataSetsFromBuckets = arrayListOf<DataSet>()
            bucketsFromResponse.forEach { bucket ->
                dataSetsFromBuckets.addAll(bucket.dataSets)
            }
            val dataPointsFromDataSets = arrayListOf<DataPoint>()
            dataSetsFromBuckets.forEach { dataSet ->
                dataPointsFromDataSets.addAll(dataSet.dataPoints)
            }

            // Each key is a point's start time truncated to the start of its day, so points from
            // the same day add into one entry. Days without data points get no key at all rather
            // than a zero.
            dataPointsFromDataSets.groupBy { dataSet -> Date(dataSet.getStartTime(TimeUnit.MILLISECONDS)).withTimeAtStartOfDay() }
                .mapValues { elements -> elements.value.map { dataPoint -> dataPoint.getValue(Field.FIELD_STEPS).asInt() }.sum() }.let { map ->
                    Timber.d("Daily steps = $map")
                    // An empty response resumes with an empty map.
                    continuation.resume(map)
                }
        }.addOnFailureListener {
            // Any read failure is passed to the suspended caller as an exception instead of a
            // partial map.
            continuation.resumeWithException(it)
        }
    }
}
