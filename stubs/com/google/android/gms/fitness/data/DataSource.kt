// Stand-in for Google Fit's data source (play-services-fitness, not served here): which app and
// data type a data point comes from.
package com.google.android.gms.fitness.data

import android.content.Context

/**
 * Unlike Google Fit, whose builder rejects a data source with no type set, this stub's builder
 * uses TYPE_RAW unless setType is called.
 */
class DataSource private constructor(
    val appPackageName: String?,
    val dataType: DataType,
    val type: Int,
    val streamName: String,
) {
    class Builder {
        private var appPackageName: String? = null
        private var dataType: DataType? = null
        private var type = TYPE_RAW
        private var streamName = ""

        fun setAppPackageName(context: Context) = apply { appPackageName = context.packageName }
        fun setAppPackageName(packageName: String) = apply { appPackageName = packageName }
        fun setDataType(dataType: DataType) = apply { this.dataType = dataType }
        fun setType(type: Int) = apply { this.type = type }
        fun setStreamName(streamName: String) = apply { this.streamName = streamName }
        fun build() = DataSource(appPackageName, checkNotNull(dataType) { "Must set data type" }, type, streamName)
    }

    companion object {
        const val TYPE_RAW = 0
        const val TYPE_DERIVED = 1
    }
}
