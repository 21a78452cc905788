/*
 * Adds human-readable text renderings for Google Fit data sets and sessions, plus the Google Play
 * services package name. Both functions turn millisecond timestamps into Joda DateTime values in
 * the default time zone and format them with fixed patterns. Each builds a newline-separated
 * string that has no trailing newline.
 */
@file:JvmName("GoogleFitKt")

package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

/**
 * Google Play services package name.
 */
const val GOOGLE_FIT_PACKAGE_NAME = "com.google.android.gms"

fun DataSet.toReadableString(): String {
    val formatter = DateTimeFormat.forPattern("dd-MM-yyyy | HH:mm")
    // The leading newline puts the heading on its own line, and a data set with no points returns
    // only this heading.
    var ret = "\nData set:"

    this.dataPoints.forEach { dp ->
        val startDateTime = DateTime(dp.getStartTime(TimeUnit.MILLISECONDS))
        val endDateTime = DateTime(dp.getEndTime(TimeUnit.MILLISECONDS))
        ret += "\nType: ${dp.dataType.name}"
        ret += "\nStart: ${formatter.print(startDateTime)}"
        ret += "\nEnd: ${formatter.print(endDateTime)}"

        // Every field declared by the point's type is printed with its raw value, so the number of
        // lines varies by data type.
        dp.dataType.fields.forEach {
            ret += "\n${it.name}: ${dp.getValue(it)}"
        }
    }
    return ret
}

fun Session.toReadableString() : String {
    val sessionFormatter = DateTimeFormat.forPattern("HH:mm")
    val sessionStartDt = DateTime(this.getStartTime(TimeUnit.MILLISECONDS))
    val sessionEndDt = DateTime(this.getEndTime(TimeUnit.MILLISECONDS))
    // Counts whole minutes and truncates, so 10:00:00 to 10:29:59 gives 29.
    val duration = Minutes.minutesBetween(sessionStartDt, sessionEndDt).minutes
    // A session without active time reports 0 rather than failing.
    val activeTime: Long = if (this.hasActiveTime()) {
        this.getActiveTime(TimeUnit.MINUTES)
    } else {
        0
    }

    return "Google Fit session:" +
        "\nid: ${this.identifier}" +
        "\ntype: ${this.activity}" +
        "\nname: ${this.name}" +
        "\ndescription: ${this.description}" +
        "\nstarted on: ${sessionFormatter.print(sessionStartDt)}" +
        "\nfinished on: ${sessionFormatter.print(sessionEndDt)}" +
        "\nduration: $duration minutes" +
        "\ncoming from: ${this.appPackageName}" +
        "\nactive time: $activeTime"
}
