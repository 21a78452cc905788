/*
 * Groups a Fit read response's distance values by the day key derived from each data point's start
 * time, sums each group, and resumes the waiting coroutine with that day-to-total map.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse

import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import se.ixdazo.viktklubb.model.Date

import timber.log.Timber

class DailyDistancesSuccessHandler(
    private val continuation: Continuation<Map<Date, Float>>
) : (DataReadResponse) -> Unit {
    override fun invoke(dataReadResponse: DataReadResponse) {
        val dataSets = dataReadResponse
                .buckets
                .flatMap { it.dataSets }

        val dataPoints = dataSets
                .flatMap { it.dataPoints }

        val map = mutableMapOf<Date, MutableList<Float>>()
        dataPoints.forEach { dp ->
            val timestamp = dp.getStartTime(TimeUnit.MILLISECONDS)
            val date = Date(timestamp).withTimeAtStartOfDay()

            // Appends to the day's list when one exists; otherwise the elvis branch creates the
            // list with this first value.
            map[date]?.add(dp.getValue(Field.FIELD_DISTANCE).asFloat())
                    ?: map.set(date, mutableListOf(dp.getValue(Field.FIELD_DISTANCE).asFloat()))
        }

        // Days with no data points get no key at all, not a zero entry.
        val dailyDistanceMap = map.mapValues { it.value.sum() }
        Timber.d("Daily distance = $dailyDistanceMap")
        continuation.resume(dailyDistanceMap)
    }
}
