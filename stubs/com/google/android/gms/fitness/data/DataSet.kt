// Stand-in for Google Fit's data set (play-services-fitness, not served here): the data points of
// one data type.
package com.google.android.gms.fitness.data

class DataSet internal constructor(val dataType: DataType, val dataPoints: List<DataPoint>) {

    class Builder internal constructor(private val dataSource: DataSource) {
        private val points = mutableListOf<DataPoint>()

        fun add(dataPoint: DataPoint) = apply { points.add(dataPoint) }

        fun build() = DataSet(dataSource.dataType, points.toList())
    }

    companion object {
        @JvmStatic
        fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}
