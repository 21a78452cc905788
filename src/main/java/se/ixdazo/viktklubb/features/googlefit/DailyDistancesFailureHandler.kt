/*
 * Resumes the coroutine waiting for a per-day distance map by throwing the read's exception there,
 * so no partial map is ever returned.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

import se.ixdazo.viktklubb.model.Date

class DailyDistancesFailureHandler(
    private val continuation: Continuation<Map<Date, Float>>
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        continuation.resumeWithException(error)
    }
}
