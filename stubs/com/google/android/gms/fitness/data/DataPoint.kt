// Stand-in for Google Fit's data point (play-services-fitness, not served here): a value per field
// of its data type over a time interval, from one data source.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint internal constructor(
    val originalDataSource: DataSource,
    private val startMillis: Long,
    private val endMillis: Long,
    private val values: Map<Field, Value>,
) {
    val dataType: DataType get() = originalDataSource.dataType

    fun getValue(field: Field): Value = values[field] ?: Value(0f)

    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    fun getTimestamp(unit: TimeUnit): Long = getEndTime(unit)

    class Builder internal constructor(private val dataSource: DataSource) {
        private var start = 0L
        private var end = 0L
        private val values = mutableMapOf<Field, Value>()

        fun setTimeInterval(startTime: Long, endTime: Long, unit: TimeUnit) = apply {
            start = unit.toMillis(startTime)
            end = unit.toMillis(endTime)
        }

        fun setTimestamp(timestamp: Long, unit: TimeUnit) = setTimeInterval(timestamp, timestamp, unit)

        /** The values in the order of the data type's fields. */
        fun setFloatValues(vararg values: Float) = apply {
            dataSource.dataType.fields.zip(values.toList()).forEach { (field, value) -> this.values[field] = Value(value) }
        }

        fun setIntValues(vararg values: Int) = apply {
            dataSource.dataType.fields.zip(values.toList()).forEach { (field, value) -> this.values[field] = Value(value.toFloat()) }
        }

        fun build() = DataPoint(dataSource, start, end, values.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}
