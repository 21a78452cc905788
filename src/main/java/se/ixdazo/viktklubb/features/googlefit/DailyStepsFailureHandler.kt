/*
 * Passes a failed Fit step-count read to the suspended caller as a thrown exception, resuming its
 * Int continuation exceptionally.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class DailyStepsFailureHandler(
    private val continuation: Continuation<Int>
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
