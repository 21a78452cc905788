// Stand-in for Google Fit's time bucket of an aggregate read (play-services-fitness, not served
// here): the aggregated data sets of one time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Bucket internal constructor(
    private val startMillis: Long,
    private val endMillis: Long,
    val dataSets: List<DataSet>,
) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}
