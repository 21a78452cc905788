/*
 * Turns a failed Fit data read into an exception thrown at the suspended caller waiting for one
 * day's distance.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class DailyDistanceFailureHandler(
    private val continuation: Continuation<Float>
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
