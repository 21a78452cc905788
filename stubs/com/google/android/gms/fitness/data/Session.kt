// Stand-in for a Google Fit session (play-services-fitness, not served here): a named activity
// over a time interval, recorded by some app.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

/**
 * Unlike Google Fit, where getActiveTime throws when no active time was set, here it returns 0.
 * The real builder also rejects a session with no start time, but this one builds it with start 0.
 */
class Session private constructor(
    val identifier: String,
    val name: String?,
    val description: String,
    val activity: String,
    val appPackageName: String?,
    private val startMillis: Long,
    private val endMillis: Long,
    private val activeMillis: Long?,
) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    fun hasActiveTime(): Boolean = activeMillis != null

    fun getActiveTime(unit: TimeUnit): Long = unit.convert(activeMillis ?: 0L, TimeUnit.MILLISECONDS)

    class Builder {
        private var identifier = ""
        private var name: String? = null
        private var description = ""
        private var activity = "unknown"
        private var appPackageName: String? = null
        private var start = 0L
        private var end = 0L
        private var active: Long? = null

        fun setIdentifier(identifier: String) = apply { this.identifier = identifier }
        fun setName(name: String) = apply { this.name = name }
        fun setDescription(description: String) = apply { this.description = description }
        fun setActivity(activity: String) = apply { this.activity = activity }
        fun setAppPackageName(packageName: String) = apply { appPackageName = packageName }
        fun setStartTime(time: Long, unit: TimeUnit) = apply { start = unit.toMillis(time) }
        fun setEndTime(time: Long, unit: TimeUnit) = apply { end = unit.toMillis(time) }
        fun setActiveTime(time: Long, unit: TimeUnit) = apply { active = unit.toMillis(time) }
        fun build() = Session(identifier, name, description, activity, appPackageName, start, end, active)
    }
}
