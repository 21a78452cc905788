// Stand-in for Google Fit's clients (play-services-fitness, which no registry here serves). There
// is no Fit service on this host: the history and session clients answer from FitnessStore, the
// data the run puts there (or the app inserts), so reads compute buckets and sums from real points.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object Fitness {
    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient()

    @JvmStatic
    fun getSessionsClient(context: Context, account: GoogleSignInAccount) = SessionsClient()

    @JvmStatic
    fun getConfigClient(context: Context, account: GoogleSignInAccount) = ConfigClient()
}

/** The Fit data of this run: the data points and sessions the history and session reads see. */
object FitnessStore {
    val dataPoints: MutableList<DataPoint> = mutableListOf()
    val sessions: MutableList<Session> = mutableListOf()

    fun clear() {
        dataPoints.clear()
        sessions.clear()
    }
}

class HistoryClient internal constructor() {

    fun insertData(dataSet: DataSet): Task<Void?> {
        synchronized(FitnessStore) { FitnessStore.dataPoints.addAll(dataSet.dataPoints) }
        return Tasks.forResult(null)
    }

    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val points = synchronized(FitnessStore) { FitnessStore.dataPoints.toList() }
        fun pointsOf(type: DataType, from: Long, to: Long) = points.filter {
            it.dataType == type && it.getStartTime(TimeUnit.MILLISECONDS) in from until maxOf(to, from + 1)
        }

        val buckets = request.bucketMillis?.let { length ->
            generateSequence(request.startMillis) { it + length }
                .takeWhile { it < request.endMillis }
                .map { start ->
                    val end = minOf(start + length, request.endMillis)
                    Bucket(start, end, request.aggregateTypes.map { type -> aggregate(type, pointsOf(type, start, end), start, end) })
                }.toList()
        } ?: emptyList()

        val dataSets = request.readTypes.map { type ->
            DataSet(type, pointsOf(type, request.startMillis, request.endMillis))
        }
        return Tasks.forResult(DataReadResponse(buckets, dataSets))
    }

    /** One point holding the sum of each field over the bucket, or no point when nothing was recorded. */
    private fun aggregate(type: DataType, points: List<DataPoint>, start: Long, end: Long): DataSet {
        if (points.isEmpty()) return DataSet(type, emptyList())
        val source = DataSource.Builder()
            .setAppPackageName("com.google.android.gms")
            .setDataType(type)
            .setType(DataSource.TYPE_DERIVED)
            .build()
        val sums = type.fields.map { field -> points.sumOf { it.getValue(field).asFloat().toDouble() }.toFloat() }
        val point = DataPoint.builder(source)
            .setTimeInterval(start, end, TimeUnit.MILLISECONDS)
            .setFloatValues(*sums.toFloatArray())
            .build()
        return DataSet(type, listOf(point))
    }
}

class SessionsClient internal constructor() {

    fun readSession(request: SessionReadRequest): Task<SessionReadResponse> {
        val sessions = synchronized(FitnessStore) { FitnessStore.sessions.toList() }.filter {
            it.getStartTime(TimeUnit.MILLISECONDS) < request.endMillis &&
                it.getEndTime(TimeUnit.MILLISECONDS) > request.startMillis
        }
        return Tasks.forResult(SessionReadResponse(sessions))
    }
}

class ConfigClient internal constructor() {

    /** Ends the app's Fit access; the data recorded stays with Fit. */
    fun disableFit(): Task<Void?> = Tasks.forResult(null)
}
