/*
 * Connects the app to Google Fit and moves fitness data between the two. Sign-in and permission
 * checks gate the Fit history and sessions clients, which read workouts, weight, steps, distance
 * and calories for day-aligned time windows. Workouts and weights are posted to the API either for
 * one day or in a batch, and the batch window comes from a sync-info record stored as JSON in
 * shared preferences. runGoogleFitWorker must create that record before runBatchSync or
 * cancelGoogleFitWorker can use it, and disconnectGoogleFit removes it. Step and distance reads
 * are also combined into MovementModel values for the logbook.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackGoogleFitAuthScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackGoogleFitSyncCompleted
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.withTimeAtEndOfDay
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.model.post.BatchWeightApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitActivityItemPostModel
import se.ixdazo.viktklubb.core.network.model.post.GoogleFitSyncPostModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weight
import timber.log.Timber

/**
 * Holds no in-memory state of its own. All persistent state lives in res.sharedPreferences under
 * the "ship." keys, so several instances see the same sync info and dismissal flags.
 */
class GoogleFitRepository(
    internal val context: Context,
    internal val res: ContextResourcesProvider,
    private val units: UnitsProvider,
    internal val api: ApiService,
    private val gsonProvider: GsonProvider,
    private val googleFitSyncRequestBuilder: PeriodicWorkRequest.Builder,
    private val workManager: WorkManager,
    private val tracking: Tracking
) {
    /**
     * ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q). Below that level it is
     * granted at install, so the method reports true.
     */
    fun areNecessaryAndroidPermissionGranted(): Boolean =
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            res.isPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            true
        }

    /**
     * Returns the last signed-in account. When checkScopes is true, it returns the account only if
     * it holds FITNESS_OPTIONS and the runtime permission is granted. When checkScopes is false,
     * the last account is returned unchecked and may be null. The data readers pass false, so they
     * work on whatever account exists.
     */
    fun getConnectedGoogleFitSignInAccount(checkScopes: Boolean = true): GoogleSignInAccount? {
        val account =
            GoogleSignIn.getLastSignedInAccount(context)

        return if (!checkScopes ||
            (GoogleSignIn.hasPermissions(
                account,
                GoogleFit.FITNESS_OPTIONS
            ) && areNecessaryAndroidPermissionGranted())
        ) {
            account
        } else {
            null
        }
    }

    /**
     * Connection is judged only by whether an account comes back. With the default checkScopes,
     * missing Fit scopes or a missing runtime permission count as disconnected.
     */
    fun isConnectedToGoogleFit(checkScopes: Boolean = true) = getConnectedGoogleFitSignInAccount(checkScopes = checkScopes) != null

    /**
     * The consent result comes back to the activity under RequestCodes.GOOGLE_FIT_AUTH, so the
     * activity's result handling must match that code.
     */
    fun connectToGoogleFit(activity: Activity) {
        tracking.trackGoogleFitAuthScreenView()
        GoogleSignIn.requestPermissions(
            activity,
            RequestCodes.GOOGLE_FIT_AUTH,
            GoogleSignIn.getLastSignedInAccount(context),
            GoogleFit.FITNESS_OPTIONS
        )
    }

    /**
     * Builds a new periodic request, stores its id in the sync info, and only then enqueues the
     * request. Saving first means the stored workId already names the enqueued work, which is what
     * cancelGoogleFitWorker uses to cancel it.
     */
    suspend fun runGoogleFitWorker() = coroutineScope {
        val googleFitSyncWorkRequest: PeriodicWorkRequest = googleFitSyncRequestBuilder.build()

        // getSyncInfo throws when nothing is cached. That case, or any parse failure, starts a
        // fresh record. Otherwise the existing record is kept, so its counters and lastSyncedOn
        // survive, and only workId is replaced.
        val info = try { // Get sync info or build one if you don't find one
            withContext(Dispatchers.Default) {
                getSyncInfo()
            }.copy(workId = googleFitSyncWorkRequest.id.toString())
        } catch (e: Throwable) {
            GoogleFitSyncInfo.freshInstance(workId = googleFitSyncWorkRequest.id.toString())
        }

        // Store the worker info
        withContext(Dispatchers.Default) {
            saveSyncInfo(info)
        }

        workManager.enqueue(googleFitSyncWorkRequest)
        Timber.d("Starting Google Fit work: ${googleFitSyncWorkRequest.id}")
    }

    /**
     * Cancels by the stored workId when possible. If no sync info exists or workId is not a valid
     * UUID (UUID.fromString throws), it falls back to cancelling everything tagged
     * "GoogleFitUploadWorker".
     */
    private suspend fun cancelGoogleFitWorker() = try {
            getSyncInfo().let { info ->
                workManager.cancelWorkById(UUID.fromString(info.workId))
                Timber.d("Canceling Google Fit work: ${info.workId}")
            }
        } catch (e: Throwable) {
            workManager.cancelAllWorkByTag("GoogleFitUploadWorker")
            Timber.d("Canceling Google Fit work by TAG: GoogleFitUploadWorker")
        }

    /**
     * Order matters here. The worker is cancelled first because cancelGoogleFitWorker reads the
     * stored workId, and that record is removed further down.
     */
    suspend fun disconnectGoogleFit() { // Sign out
        cancelGoogleFitWorker()

        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder()
                .addExtension(GoogleFit.FITNESS_OPTIONS)
                .build()
        ).revokeAccess()

        // The account is fetched again here rather than passed along. If no account remains,
        // disabling Fit is skipped.
        GoogleSignIn.getLastSignedInAccount(context)?.let {
            Fitness.getConfigClient(context, it).disableFit()
        }

        // The sync info is deleted with commit(), which writes synchronously. A later
        // runGoogleFitWorker therefore finds nothing and starts from
        // GoogleFitSyncInfo.freshInstance.
        res.sharedPreferences.edit()?.let { editor ->
            editor.remove("ship.GOOGLE_FIT_SYNC_INFO")
            editor.commit()
        }

        // Listeners for the "ship.google.fit.disconnected" action learn of the disconnect after
        // the preferences are cleared.
        res.sendBroadcast(Intent("ship.google.fit.disconnected"))
        Timber.d("Disconnected Google Fit")
    }

    /**
     * Gson returns null for a null JSON string, so a missing preference yields null instead of
     * throwing.
     */
    private fun retrieveCachedSyncInfo() =
        gsonProvider.defaultGson.fromJson(
            res.sharedPreferences.getString("ship.GOOGLE_FIT_SYNC_INFO", null),
            GoogleFitSyncInfo::class.java
        )

    /**
     * Throws when no sync info was ever saved. runGoogleFitWorker and cancelGoogleFitWorker catch
     * this to choose a fallback, while runBatchSync lets it propagate.
     */
    suspend fun getSyncInfo() =
        retrieveCachedSyncInfo() ?: throw NullPointerException("Sync info not yet created")

    /**
     * Every save overwrites startedOn with the current time, whatever the caller passed. So
     * startedOn records the latest save, not the first connection. Both the activity and weight
     * windows of the batch sync use it as a bound.
     */
    internal suspend fun saveSyncInfo(updatedSyncInfo: GoogleFitSyncInfo) {
        val now = DateTime.now()
        val new = updatedSyncInfo.copy(startedOn = now.toParcelableDate())

        res.sharedPreferences.edit(commit = true) {
            putString("ship.GOOGLE_FIT_SYNC_INFO", gsonProvider.defaultGson.toJson(new))
        }

        Timber.d("Cached: $new")
    }

    /**
     * Covers the whole calendar day, from start of day to end of day. It sends workouts only:
     * weights stay null and there are no deletions. Session read failures become an empty list
     * inside getExternalActivities.
     */
    suspend fun syncGoogleFitForDay(day: Date) = coroutineScope {
        val from = day.dateTime.withTimeAtStartOfDay()
        val syncData = GoogleFitSyncData(getExternalActivities(from.toParcelableDate(), from.withTimeAtEndOfDay().toParcelableDate()), emptyList())
        syncGoogleFitData(syncData)
    }

    /**
     * Empty activity and deletion lists are sent as null, while weights are passed through as
     * given (null or a list). The returned copy carries the server's gratifications, and the
     * completed sync is tracked with that copy.
     */
    internal suspend fun syncGoogleFitData(syncData: GoogleFitSyncData): GoogleFitSyncData {
        if (syncData.isNotEmpty) Timber.d(
            "Executing Google Fit sync. " +
                "Sessions to send: ${syncData.activitiesToSync.size}.\n" +
                "Sessions to delete: ${syncData.activitiesToDelete.size}\n" +
                "Weights received: ${syncData.weights?.count() ?: 0}"
        )

        val activitiesToSync = syncData.activitiesToSync.map {
            GoogleFitActivityItemPostModel.withGoogleFitActivityItem(it)
        }
        // Deletions need only the external ids, so each deleted item is reduced to its externalId
        // before posting.
        val activitiesToDelete = syncData.activitiesToDelete.map { it.externalId }
        val weightsToSync = syncData.weights?.map {
            BatchWeightApiPostModel(it.value, it.day.toApiAcceptedTimestamp())
        }

        val response = api.syncGoogleFit(
            GoogleFitSyncPostModel(
                activities = if (activitiesToSync.isEmpty()) null else activitiesToSync,
                deletedActivities = if (activitiesToDelete.isEmpty()) null else activitiesToDelete,
                weights = weightsToSync
            )
        )

        return syncData.copy(gratifications = response.gratifications).also {
            tracking.trackGoogleFitSyncCompleted(GoogleFit.SyncType.DAY, it)
        }
    }

    /**
     * getWeightMeasurements keeps only the newest reading per day, so for a single-day range
     * firstOrNull is that day's latest weight, or null if there is none.
     */
    suspend fun getWeightMeasurementForDay(day: Date): Weight? =
        getWeightMeasurements(day, day).firstOrNull()

    /**
     * Requires stored sync info, since getSyncInfo throws otherwise. Workouts and weights are
     * fetched in parallel, from lastSyncedOn up to now.
     */
    suspend fun runBatchSync() = coroutineScope {
        Timber.d("Running Google Fit batch sync")
        val now = Date.now()

        val syncInfo = getSyncInfo()
        // This call has no catch of its own. A session read failure fails the coroutineScope, so
        // nothing is posted and the sync info is not saved, and the next run retries the same
        // window.
        val activitiesForBatchAsync = async { getExternalActivitiesSinceSyncStarted(syncInfo.lastSyncedOn, now, syncInfo) }
        val weightsForBatchAsync = async { getWeightMeasurements(syncInfo.lastSyncedOn, now, syncInfo) }

        val batch = GoogleFitSyncData(activitiesForBatchAsync.await(), emptyList(), weightsForBatchAsync.await())

        // An empty batch makes no API call, but it still counts as a run below.
        if (batch.isNotEmpty) {
            syncGoogleFitData(batch)
        }

        // lastSyncedOn and lastSyncSize move only when something was sent, while timesSynced grows
        // on every run. Example: 3 new sessions give lastSyncSize = 3 + 0, because batch deletions
        // are always empty here.
        val updatedSyncInfo = syncInfo.copy(
            lastSyncedOn = if (batch.isNotEmpty) now else syncInfo.lastSyncedOn,
            lastSyncSize = if (batch.isNotEmpty) { batch.activitiesToSync.size + batch.activitiesToDelete.size } else { syncInfo.lastSyncSize },
            timesSynced = syncInfo.timesSynced + 1
        )
        saveSyncInfo(updatedSyncInfo)

        Timber.d("Google fit automatically synced")
        res.sendBroadcast(Intent("ship.google.fit.autosync.completed"))
    }

    @VisibleForTesting
    internal suspend fun getExternalActivities(dateFrom: Date, dateTo: Date): List<ExternalActivityItem> {
        Timber.d("Fetching external activities between $dateFrom and $dateTo ")
        return try {
            getSessions(dateFrom, dateTo)
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * The window starts at the later of dateFrom and the stored startedOn. Example: lastSyncedOn
     * of the 1st with startedOn of the 5th reads from the 5th. When the start is not before
     * dateTo, nothing is fetched.
     */
    internal suspend fun getExternalActivitiesSinceSyncStarted(dateFrom: Date, dateTo: Date, syncInfo: GoogleFitSyncInfo): List<ExternalActivityItem> {
        val beginning = if (dateFrom.isAfter(syncInfo.startedOn)) dateFrom else syncInfo.startedOn

        val today = dateTo

        return if (today.isAfter(beginning)) {
            Timber.d("Fetching external activities between $beginning and $today ")
            getSessions(beginning, today).toList()
        } else {
            emptyList()
        }
    }

    @VisibleForTesting
    suspend fun getWeightMeasurements(dateFrom: Date, dateTo: Date, syncInfo: GoogleFitSyncInfo? = null): List<Weight> =
        coroutineScope {
            // The range is widened to whole days: from the start of dateFrom's day to the end of
            // dateTo's day.
            var from = dateFrom.dateTime.withTimeAtStartOfDay()
            val at = dateTo.dateTime.withTimeAtEndOfDay()

            if (syncInfo != null && from.isAfter(syncInfo.startedOn.dateTime)) from = syncInfo.startedOn.dateTime

            // Uses the unchecked account. With no account at all, the elvis below yields an empty
            // list.
            return@coroutineScope getConnectedGoogleFitSignInAccount(checkScopes = false)?.let { account ->
                if (at.isAfter(from)) {
                    try {
                        Timber.d("Fetching Google Fit weight measurements")
                        val request = DataReadRequest.Builder()
                            .setTimeRange(from.millis, at.millis, TimeUnit.MILLISECONDS)
                            .read(DataType.TYPE_WEIGHT)
                            .build()

                        // Tasks.await blocks the current thread until the Fit history read
                        // completes.
                        val dataSet = Tasks.await(
                            Fitness.getHistoryClient(context, account).readData(request)
                        ).dataSets

                        if (dataSet.isEmpty()) {
                            return@coroutineScope emptyList()
                        }

                        val result = arrayListOf<Weight>()
                        for (set in dataSet) {
                            val dataPoints = set.dataPoints.asSequence()

                            // Points whose original source is this app's own package are dropped.
                            // Only readings from other sources are kept, and only the field named
                            // "weight" is read from each point.
                            val weightList = dataPoints
                                .filter { it.originalDataSource.appPackageName != context.packageName } // Filter items cuz we sync weight to GoogleFit as shadow write
                                .flatMap { dataPoint ->
                                    dataPoint.dataType.fields
                                        .filter { it.name == "weight" }
                                        .map {
                                            Weight(
                                                value = dataPoint.getValue(it).asFloat(),
                                                day = Date(dataPoint.getTimestamp(TimeUnit.MILLISECONDS))
                                            )
                                        }
                                }.toList()

                            result.addAll(weightList)
                        }

                        // Several readings on one day collapse to the newest one.
                        filterSameDayMeasurements(result)
                    } catch (e: Error) {
                        Timber.e(e)
                        throw e
                    }
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }

    /**
     * Runs on the IO dispatcher because Tasks.await blocks. The step aggregate is read in one-day
     * buckets over the day's span. A missing account, a missing client or any exception all give
     * 0.
     */
    suspend fun getDailySteps(day: Date): Int = withContext(Dispatchers.IO) {
        getConnectedGoogleFitSignInAccount(false)?.let { account ->
            try {
                Fitness.getHistoryClient(context, account)?.let { client ->
                    val request = DataReadRequest.Builder()
                        .aggregate(
                            DataType.TYPE_STEP_COUNT_DELTA,
                            DataType.AGGREGATE_STEP_COUNT_DELTA
                        )
                        .setTimeRange(
                            day.atStartOfDay().millis,
                            day.atEndOfDay().millis,
                            TimeUnit.MILLISECONDS
                        )
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build()

                    val buckets = Tasks.await(client.readData(request)).buckets

                    var stepCountTotal = 0

                    // Every field of every point in the step-delta datasets is added up. With one
                    // bucket holding points of 1200 and 800 steps, the result is 2000.
                    for (bucket in buckets) {
                        bucket.dataSets.filter { it.dataPoints.size > 0 }.forEach { dataSet ->
                            if (dataSet.dataType.name == DataType.TYPE_STEP_COUNT_DELTA.toString()) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        val stepCount = dataPoint.getValue(field).asInt()
                                        stepCountTotal += stepCount
                                    }
                                }
                            }
                        }
                    }

                    stepCountTotal
                } ?: 0
            } catch (e: Exception) {
                Timber.e(e, "Trying to fetch steps from Google Fit, but received error")
                0
            }
        } ?: 0
    }

    /**
     * Returns only the days that have steps. Days with zero steps, and days after today, have no
     * key. An exception logs and returns whatever was collected so far.
     */
    suspend fun getDailyStepsForInterval(startDate: Date, endDate: Date): Map<Date, Int> = withContext(Dispatchers.IO) {
        getConnectedGoogleFitSignInAccount(false)?.let { account ->
            val stepCounts = mutableMapOf<Date, Int>()

            try {
                // Make sure we're not fetching future dates
                val today = Date.now().atEndOfDay()
                // Clamps the end to the end of today. Example: a range ending next Friday is cut
                // at tonight 23:59, so no future buckets are requested.
                val effectiveEndDate = if (endDate.atEndOfDay().isAfter(today)) {
                    today
                } else {
                    endDate
                }

                // Skip if the date range is invalid
                if (startDate.isAfter(effectiveEndDate)) {
                    Timber.d("Skipping invalid date range: $startDate to $effectiveEndDate")
                    return@withContext stepCounts
                }

                // Both the range and the bucket start are aligned to start of day, so the map keys
                // match those from the other interval methods.
                Fitness.getHistoryClient(context, account)?.let { client ->
                    Timber.d("Fetching Google Fit steps for interval $startDate to $effectiveEndDate")
                    val request = DataReadRequest.Builder()
                        .aggregate(
                            DataType.TYPE_STEP_COUNT_DELTA,
                            DataType.AGGREGATE_STEP_COUNT_DELTA
                        )
                        .setTimeRange(
                            startDate.atStartOfDay().millis,
                            effectiveEndDate.atEndOfDay().millis,
                            TimeUnit.MILLISECONDS
                        )
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build()

                    val buckets = Tasks.await(client.readData(request)).buckets

                    for (bucket in buckets) {
                        // Get the bucket timestamp which represents the day
                        val bucketStartTime = bucket.getStartTime(TimeUnit.MILLISECONDS)
                        // Keys are the start of the day of each bucket, which lets the movement
                        // merge line these keys up with the distance map.
                        val date = Date(bucketStartTime).atStartOfDay()

                        bucket.dataSets.filter { it.dataPoints.isNotEmpty() }.forEach { dataSet ->
                            if (dataSet.dataType.name == DataType.TYPE_STEP_COUNT_DELTA.toString()) {
                                var stepCountTotal = 0
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        val stepCount = dataPoint.getValue(field).asInt()
                                        stepCountTotal += stepCount
                                    }
                                }
                                // Add to the map if we have any steps
                                if (stepCountTotal > 0) {
                                    stepCounts[date] = stepCountTotal
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Trying to fetch steps for interval from Google Fit, but received error")
            }

            stepCounts
        } ?: emptyMap()
    }

    /**
     * Single-day counterpart to the interval version below. It returns the total metres from the
     * distance aggregate, and 0F when there is no account, no client, or an error.
     */
    suspend fun getDailyDistanceInMeters(day: Date): Float = withContext(Dispatchers.IO) {
        getConnectedGoogleFitSignInAccount(false)?.let { account ->
            try {
                Fitness.getHistoryClient(context, account)?.let { client ->
                    val request = DataReadRequest.Builder()
                        .aggregate(
                            DataType.TYPE_DISTANCE_DELTA,
                            DataType.AGGREGATE_DISTANCE_DELTA
                        )
                        .setTimeRange(
                            day.atStartOfDay().millis,
                            day.atEndOfDay().millis,
                            TimeUnit.MILLISECONDS
                        )
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build()

                    val buckets = Tasks.await(client.readData(request)).buckets

                    var distanceTotal = 0F

                    for (bucket in buckets) {
                        bucket.dataSets.filter { it.dataPoints.size > 0 }.forEach { dataSet ->
                            if (dataSet.dataType.name == DataType.TYPE_DISTANCE_DELTA.toString()) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        val distance = dataPoint.getValue(field).asFloat()
                                        distanceTotal += distance
                                    }
                                }
                            }
                        }
                    }

                    distanceTotal
                } ?: 0F
            } catch (e: Exception) {
                Timber.e(e, "Trying to fetch distance from Google Fit for single day, but received error")
                0F
            }
        } ?: 0F
    }

    /**
     * With a null endDate the range is the single startDate. Unlike the steps interval, the end is
     * not clamped to today.
     */
    suspend fun getDailyDistanceInMeters(startDate: Date, endDate: Date? = null): Map<Date, Float> = withContext(Dispatchers.IO) {
        val effectiveEndDate = endDate ?: startDate
        // Every day from start to end gets a key holding 0f in each outcome: success, exception,
        // or no account. Only days with distance are overwritten. Example: Monday to Wednesday
        // gives three start-of-day keys even when Fit has no data.
        val distancePerDay = mutableMapOf<Date, Float>()
        
        getConnectedGoogleFitSignInAccount(false)?.let { account ->
            try {
                Fitness.getHistoryClient(context, account)?.let { client ->
                    // Request data for the entire date range at once
                    val request = DataReadRequest.Builder()
                        .aggregate(
                            DataType.TYPE_DISTANCE_DELTA,
                            DataType.AGGREGATE_DISTANCE_DELTA
                        )
                        .setTimeRange(
                            startDate.atStartOfDay().millis,
                            effectiveEndDate.atEndOfDay().millis,
                            TimeUnit.MILLISECONDS
                        )
                        .bucketByTime(1, TimeUnit.DAYS)
                        .build()

                    val buckets = Tasks.await(client.readData(request)).buckets

                    // Initialize all days in the range with 0
                    var currentDate = startDate.atStartOfDay()
                    val end = effectiveEndDate.atEndOfDay()
                    
                    // end is the end of the last day, so the last start-of-day key still
                    // qualifies. Stepping by one day from Monday 00:00 fills Monday, Tuesday and
                    // Wednesday, then stops at Thursday 00:00.
                    while (!currentDate.isAfter(end)) {
                        distancePerDay[currentDate] = 0f
                        currentDate = currentDate.plusDays(1)
                    }

                    // Process each bucket and update the corresponding date
                    for (bucket in buckets) {
                        val bucketDate = Date(bucket.getStartTime(TimeUnit.MILLISECONDS)).atStartOfDay()
                        var distanceTotal = 0F
                        
                        // This loop does not drop empty datasets, but an empty one adds nothing to
                        // the total, so it has no effect.
                        bucket.dataSets.forEach { dataSet ->
                            if (dataSet.dataType.name == DataType.TYPE_DISTANCE_DELTA.toString()) {
                                for (dataPoint in dataSet.dataPoints) {
                                    for (field in dataPoint.dataType.fields) {
                                        val distance = dataPoint.getValue(field).asFloat()
                                        distanceTotal += distance
                                    }
                                }
                            }
                        }
                        
                        // A zero total leaves the 0f set above in place, so a day is never
                        // removed.
                        if (distanceTotal > 0f) {
                            distancePerDay[bucketDate] = distanceTotal
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to fetch distance data for period: ${startDate.format("yyyy-MM-dd")} to ${effectiveEndDate.format("yyyy-MM-dd")}")
                // Still return map with 0 values for each day in case of error
                var currentDate = startDate.atStartOfDay()
                val end = effectiveEndDate.atEndOfDay()
                
                while (!currentDate.isAfter(end)) {
                    distancePerDay[currentDate] = 0f
                    currentDate = currentDate.plusDays(1)
                }
            }
        } ?: run {
            // If no account, initialize empty map for each day
            var currentDate = startDate.atStartOfDay()
            val end = effectiveEndDate.atEndOfDay()
            
            while (!currentDate.isAfter(end)) {
                distancePerDay[currentDate] = 0f
                currentDate = currentDate.plusDays(1)
            }
        }
        
        return@withContext distancePerDay
    }

    /**
     * Any failure is logged and rethrown to the caller. A missing account makes checkNotNull
     * throw.
     */
    private suspend fun getSessions(dateFrom: Date, dateTo: Date): List<ExternalActivityItem> = try {
        // Uses the unchecked account. Server queries and sessions from all apps are included, so
        // workouts recorded by other apps are read as well.
        val connectedAccount: GoogleSignInAccount = checkNotNull(getConnectedGoogleFitSignInAccount(checkScopes = false))

        Timber.d("Fetching Google Fit sessions")
        val request = SessionReadRequest.Builder()
            .setTimeInterval(dateFrom.milliseconds, dateTo.milliseconds, TimeUnit.MILLISECONDS)
            .read(DataType.TYPE_WORKOUT_EXERCISE)
            .readSessionsFromAllApps()
            .enableServerQueries()
            .build()

        val response = Tasks.await(
            Fitness.getSessionsClient(context, connectedAccount).readSession(request)
        )

        // Sessions whose activity is "sleep" are excluded.
        val sessions = response.sessions.filter { it.activity != "sleep" }
        if (sessions.isEmpty()) {
            emptyList()
        } else {
            // Each session makes two further blocking history reads, one for calories and one for
            // distance. N sessions therefore cost 2N extra requests.
            sessions.map { session ->
                val from = DateTime(session.getStartTime(TimeUnit.MILLISECONDS))
                val to = DateTime(session.getEndTime(TimeUnit.MILLISECONDS))

                val externalIdentifier = session.identifier
                val activityName = session.name ?: "Google Fit session"
                val kcal = getKcal(connectedAccount, dateTimeFrom = from, dateTimeTo = to)
                val distance = getDistanceInMeters(connectedAccount, dateTimeFrom = from, dateTimeTo = to).roundToInt()
                val activityType = session.activity.toLowerCaseCurrentLocale()
                val externalAppPackage = session.appPackageName ?: "google.fit.unknown.source"

                // The leading 0L is passed for the item's first constructor parameter. The source
                // falls back to "google.fit.unknown.source" when the session has no app package,
                // and sourcePlatform is always "google-fit".
                ExternalActivityItem(
                    0L,
                    externalId = externalIdentifier,
                    name = activityName,
                    startTime = from.toParcelableDate(),
                    endTime = to.toParcelableDate(),
                    kcal = kcal,
                    distanceInMeters = distance,
                    activityType = activityType,
                    source = externalAppPackage,
                    sourcePlatform = "google-fit"
                )
            }
        }
    } catch (e: Throwable) {
        Timber.e(e)
        throw e
    }

    /**
     * Sums the calorie aggregate over the exact session span. A span crossing midnight splits into
     * two daily buckets, and both are added. Example: 23:30 to 00:30 adds 40 + 60 for a total of
     * 100 kcal.
     */
    private fun getKcal(signInAccount: GoogleSignInAccount, dateTimeFrom: DateTime, dateTimeTo: DateTime): Int {
        val request = DataReadRequest.Builder()
            .aggregate(
                DataType.TYPE_CALORIES_EXPENDED,
                DataType.AGGREGATE_CALORIES_EXPENDED
            )
            .setTimeRange(
                dateTimeFrom.millis,
                dateTimeTo.millis,
                TimeUnit.MILLISECONDS
            )
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        val response = Tasks.await(Fitness.getHistoryClient(context, signInAccount).readData(request))

        val energyBuckets = response.buckets

        var caloriesTotal = 0F

        for (bucket in energyBuckets) {
            // Only the first non-empty dataset named "com.google.calories.expended" in each bucket
            // is read.
            bucket.dataSets
                .filter { it.dataPoints.size > 0 }
                .firstOrNull { it.dataType.name == "com.google.calories.expended" }
                ?.dataPoints
                ?.forEach { dataPoint ->
                    dataPoint.dataType.fields.forEach { field ->
                        val kcal = dataPoint.getValue(field).asFloat()
                        caloriesTotal += kcal
                    }
                }
        }

        // The total is rounded only once, at the end. Example: buckets of 40.4 and 59.4 sum to
        // 99.8, which rounds to 100. Rounding each bucket first would give 99.
        return caloriesTotal.roundToInt()
    }

    /**
     * Same pattern as getKcal, but over the distance-delta aggregate. It returns unrounded metres,
     * and getSessions rounds them to an Int.
     */
    private fun getDistanceInMeters(signInAccount: GoogleSignInAccount, dateTimeFrom: DateTime, dateTimeTo: DateTime): Float {
        val request = DataReadRequest.Builder()
            .aggregate(
                DataType.TYPE_DISTANCE_DELTA,
                DataType.AGGREGATE_DISTANCE_DELTA
            )
            .setTimeRange(
                dateTimeFrom.millis,
                dateTimeTo.millis,
                TimeUnit.MILLISECONDS
            )
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        val response = Tasks.await(Fitness.getHistoryClient(context, signInAccount).readData(request))
        val distanceBuckets = response.buckets

        var distanceTotal = 0F

        for (bucket in distanceBuckets) {
            bucket.dataSets
                .filter { it.dataPoints.count() > 0 }
                .firstOrNull { it.dataType.name == DataType.TYPE_DISTANCE_DELTA.toString()}
                ?.dataPoints
                ?.forEach { dataPoint ->
                    dataPoint.dataType.fields.forEach { field ->
                        val distance = dataPoint.getValue(field).asFloat()
                        distanceTotal += distance
                    }
                }
        }

        return distanceTotal
    }

    /**
     * The flag is written synchronously with commit = true. Nothing here resets it once set.
     */
    fun setLogbookInfoDismissed() = res.sharedPreferences.edit(commit = true) {
        putBoolean("ship.GOOGLE_FIT_SYNC_LOGBOOK_INFO_DISMISSED", true)
    }

    /**
     * Defaults to false, so the logbook info shows until setLogbookInfoDismissed has been called.
     */
    fun isLogbookInfoDismissed() =
        res.sharedPreferences.getBoolean("ship.GOOGLE_FIT_SYNC_LOGBOOK_INFO_DISMISSED", false)

    /**
     * Insights counterpart of the logbook flag, stored under its own key and also written
     * synchronously.
     */
    fun setInsightsInfoDismissed() = res.sharedPreferences.edit(commit = true) {
        putBoolean("ship.GOOGLE_FIT_SYNC_INSIGHTS_INFO_DISMISSED", true)
    }

    fun isInsightsInfoDismissed() =
        res.sharedPreferences.getBoolean("ship.GOOGLE_FIT_SYNC_INSIGHTS_INFO_DISMISSED", false)

    /**
     * Always returns the passed weight, even when no account exists, in which case only an error
     * is logged.
     */
    suspend fun writeWeight(weight: Weight) = weight.also {
        Timber.d("Writing weight to Google Fit. Weight: $weight")
        getConnectedGoogleFitSignInAccount(checkScopes = false)?.let { account ->

            val dataSource = DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_WEIGHT)
                .setType(DataSource.TYPE_RAW)
                .build()

            // Start and end time are equal, so the weight is a single instant at weight.day.
            val dataPoint = DataPoint
                .builder(dataSource)
                .setTimeInterval(
                    weight.day.milliseconds,
                    weight.day.milliseconds,
                    TimeUnit.MILLISECONDS
                )
                .setFloatValues(weight.value)
                .build()

            val dataSet = DataSet
                .builder(dataSource)
                .add(dataPoint)
                .build()

            // Tasks.await blocks until the insert completes, and a failed insert throws out of
            // writeWeight.
            Tasks.await(
                Fitness.getHistoryClient(context, account).insertData(dataSet)
            )
        } ?: Timber.e(Exception("User not connected to Google Fit. getConnectedGoogleFitSignInAccount returned null."))
    }

    /**
     * Uses the scope-free connection check. When connected, steps and distance load in parallel.
     * When not connected, both stay 0, while googleFitConnected = false and dataLoaded = true.
     */
    suspend fun getUserMovement(day: Date): MovementModel = coroutineScope {
        val isConnectedToGoogleFit = isConnectedToGoogleFit(checkScopes = false)
        val stepsAsync = if (isConnectedToGoogleFit) async { getDailySteps(day) } else null
        // Distance is rounded to whole metres for the model. Example: 1234.6 m becomes 1235.
        val distanceAsync = if (isConnectedToGoogleFit) async { getDailyDistanceInMeters(day).roundToInt() } else null

        val steps = stepsAsync?.await() ?: 0
        val distance = distanceAsync?.await() ?: 0

        val movement = MovementModel(
            googleFitConnected = isConnectedToGoogleFit,
            dataLoaded = true,
            steps = steps,
            distanceInMeters = distance
        )

        // updateTexts formats the display strings with the current units formatter, so it runs
        // after steps and distance are set.
        movement.updateTexts(units.formatter)
        movement
    }

    /**
     * Returns an empty map when not connected. Otherwise both interval fetches run in parallel.
     */
    suspend fun getUserMovementForInterval(startDate: Date, endDate: Date): Map<Date, MovementModel> = coroutineScope {
        // Check if connected to Google Fit once for the entire operation
        val isConnectedToGoogleFit = isConnectedToGoogleFit(checkScopes = false)
        
        // Start both fetches in parallel
        val stepsMapAsync = if (isConnectedToGoogleFit) async { getDailyStepsForInterval(startDate, endDate) } else null
        val distanceMapAsync = if (isConnectedToGoogleFit) async { getDailyDistanceInMeters(startDate, endDate) } else null
        
        // Wait for both results
        val stepsMap = stepsMapAsync?.await() ?: emptyMap()
        val distanceMap = distanceMapAsync?.await() ?: emptyMap()
        
        // Get all dates from both maps
        val allDates = stepsMap.keys + distanceMap.keys
        
        // Combine the results
        return@coroutineScope allDates.associateWith { date ->
            val steps = stepsMap[date] ?: 0
            // Missing steps or distance default to 0 for that day's model.
            val distance = distanceMap[date]?.roundToInt() ?: 0
            
            val movement = MovementModel(
                googleFitConnected = isConnectedToGoogleFit,
                dataLoaded = true,
                steps = steps,
                distanceInMeters = distance
            )
            
            movement.updateTexts(units.formatter)
            movement
        }
    }

    companion object {
        /**
         * Keeps only the newest measurement of each calendar day. It sorts by day, newest first,
         * and then the set accepts only the first "yyyyMMdd" key it sees. Example: readings at
         * 08:00 and 20:00 on the same day leave just the 20:00 one. The result stays newest first.
         */
        fun filterSameDayMeasurements(weights: List<Weight>): List<Weight> {
            val mutableWeights = weights.toMutableList()
            // The size check skips the sort for zero or one element, since such a list is already
            // in order.
            if (mutableWeights.size > 1) {
                mutableWeights.sortByDescending { it.day }
            }

            val set = HashSet<String>()
            return mutableWeights.filter { set.add(it.day.format("yyyyMMdd")) }
        }
    }
}
