/*
 * Helpers that run requests through an authenticated client, restoring the last logged-in user
 * first when the client is not yet initialized. Errors are turned into readable text.
 */
package se.ixdazo.viktklubb.core.extensions

import com.oblera.account.webflows.api.HttpError
import com.oblera.account.webflows.client.RetrofitClient
import com.oblera.account.webflows.user.User
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import se.ixdazo.viktklubb.core.network.ShipApi
import timber.log.Timber

val HttpError.errorMessage: String
    get() = when (this) {
        is HttpError.ErrorResponse -> this.toString()
        is HttpError.UnexpectedError -> "UnexpectedError: ${this.cause.message}"
    }

/**
 * A null result is logged and then fails with a NullPointerException at the !! below. Callers
 * therefore get either a non-null V or an exception.
 */
suspend fun <V> RetrofitClient<ShipApi>.makeApiCall(request: suspend (ShipApi) -> V?): V {
    if (!isInitialized()) {
        initialize()
    }
    return makeAuthenticatedRequest(request).also {
        if (it == null) {
            Timber.d("Null response for: $request")
        }
    }!!
}

/**
 * The same call with the client passed as the first argument.
 */
@JvmName("makeApiCallOn")
suspend fun <V> makeApiCall(apiClient: RetrofitClient<ShipApi>, request: suspend (ShipApi) -> V?): V =
    apiClient.makeApiCall(request)

/**
 * Turns the callback-based resume into a suspend call. On success it resumes with the user, which
 * may be null; on failure it throws an IOException.
 */
suspend fun RetrofitClient<*>.initialize(): User? =
    suspendCoroutine { cont ->
        resumeLastLoggedInUser {
            it.run {
                onSuccess { cont.resume(it) }
                onFailure { cont.resumeWithException(IOException("Couldn't resume user. StorageError.")) }
            }
        }
    }
