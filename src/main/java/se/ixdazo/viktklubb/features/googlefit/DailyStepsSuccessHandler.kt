/*
 * Adds up the step field of all data points across all buckets of a Fit read response and resumes
 * the waiting coroutine with that integer total.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import timber.log.Timber

class DailyStepsSuccessHandler(
    private val continuation: Continuation<Int>
) : (DataReadResponse) -> Unit {
    override fun invoke(dataReadResponse: DataReadResponse) {
        val dataSets = dataReadResponse
                .buckets
                .flatMap { it.dataSets }

        val dataPoints = dataSets
                .flatMap { it.dataPoints }

        // An empty response leaves this at 0, which the caller receives as a valid count rather
        // than an error.
        var totalStepCount = 0

        dataPoints.forEach { dp ->
            totalStepCount += dp.getValue(Field.FIELD_STEPS).asInt()
        }
        Timber.d("Daily steps = $totalStepCount")
        continuation.resume(totalStepCount)
    }
}
