/*
 * Runs a WorkManager background job that asks GoogleFitRepository, obtained through Koin
 * injection, to perform its batch sync, and reports success whenever runBatchSync returns.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleFitUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val repository: GoogleFitRepository by inject()

    override suspend fun doWork(): Result {
        repository.runBatchSync()
        return Result.success()
    }

    companion object {
        const val TAG = "GoogleFitUploadWorker"
    }
}
