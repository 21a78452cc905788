// Stand-in for Google Fit's history read request (play-services-fitness, not served here): the
// data types to read raw or aggregated, the time range and the bucket length.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

/**
 * Unlike Google Fit, build here accepts a request with no data types and a time range that starts
 * at 0 or is empty. aggregate(inputType, outputType) records only the output type.
 */
class DataReadRequest private constructor(
    val readTypes: List<DataType>,
    val aggregateTypes: List<DataType>,
    val startMillis: Long,
    val endMillis: Long,
    val bucketMillis: Long?,
) {
    class Builder {
        private val readTypes = mutableListOf<DataType>()
        private val aggregateTypes = mutableListOf<DataType>()
        private var start = 0L
        private var end = 0L
        private var bucket: Long? = null

        fun read(dataType: DataType) = apply { readTypes.add(dataType) }

        fun aggregate(inputType: DataType, outputType: DataType) = apply { aggregateTypes.add(outputType) }

        fun aggregate(dataType: DataType) = apply { aggregateTypes.add(dataType) }

        fun aggregate(dataSource: DataSource) = apply { aggregateTypes.add(dataSource.dataType) }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toMillis(start)
            this.end = unit.toMillis(end)
        }

        fun bucketByTime(duration: Int, unit: TimeUnit) = apply { bucket = unit.toMillis(duration.toLong()) }

        fun enableServerQueries() = this

        fun build(): DataReadRequest {
            check(end >= start) { "Invalid time range" }
            check(aggregateTypes.isEmpty() || bucket != null) { "Aggregate reads need a bucket" }
            return DataReadRequest(readTypes.toList(), aggregateTypes.toList(), start, end, bucket)
        }
    }
}
