/*
 * Sums the distance field of every data point in every bucket of a Fit read response and resumes
 * the waiting coroutine with that total.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import timber.log.Timber

class DailyDistanceSuccessHandler(
    private val continuation: Continuation<Float>
) : (DataReadResponse) -> Unit {
    override fun invoke(dataReadResponse: DataReadResponse) {
        val dataSets = dataReadResponse
                .buckets
                .flatMap { it.dataSets }

        val dataPoints = dataSets
                .flatMap { it.dataPoints }

        // Starts at zero, so a response with no buckets or no points resumes with 0f rather than
        // failing.
        var totalDistance = 0f

        dataPoints.forEach { dp ->
            totalDistance += dp.getValue(Field.FIELD_DISTANCE).asFloat()
        }
        Timber.d("Daily distance = $totalDistance")
        continuation.resume(totalDistance)
    }
}
