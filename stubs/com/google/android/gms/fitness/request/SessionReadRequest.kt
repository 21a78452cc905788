// Stand-in for Google Fit's session read request (play-services-fitness, not served here): the
// time interval whose sessions are read.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class SessionReadRequest private constructor(val startMillis: Long, val endMillis: Long) {

    class Builder {
        private var start = 0L
        private var end = 0L

        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toMillis(start)
            this.end = unit.toMillis(end)
        }

        fun read(dataType: DataType) = this

        fun readSessionsFromAllApps() = this

        fun enableServerQueries() = this

        fun build() = SessionReadRequest(start, end)
    }
}
