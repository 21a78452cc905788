/*
 * Creates, caches and ends the authenticated user session on top of the Oblera Account SDK.
 * resumeSession first checks SessionCache. On a miss, it turns the SDK's last-session callback
 * into a suspend call, then buildSession builds the network clients and stores the result back in
 * the cache. Logout runs its steps in a fixed order: analytics tracking, then the account logout,
 * then the Google Fit disconnect, then shortcut cleanup. obleraSessionAuth only works after a
 * session has been cached.
 */
package se.ixdazo.viktklubb.core.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.oblera.account.engine.integration.ResultCallback
import com.oblera.account.model.error.ClientError
import com.oblera.account.session.Auth
import com.oblera.account.session.User
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.analytics.events.trackLoggedOut
import se.ixdazo.viktklubb.core.analytics.events.trackObleraAccountError
import se.ixdazo.viktklubb.model.LogoutCause
import timber.log.Timber

class CtSessionProvider(
    context: Context
) : SessionProvider(context) {

    /**
     * Uses the cached session's user if there is one, and otherwise resumes the last session. Any
     * failure, including a failed resume, is logged and swallowed so the rest of logout still
     * runs.
     */
    private suspend fun logoutFromObleraAccount() {
        try {
            val user = SessionCache.session?.user
                ?: resumeObleraAccountUser()

            user.logout(null)
        } catch (e: Throwable) {
            Timber.e(e, "Error while logging out")
        }
        // This line is reached even when the logout above failed.
        Timber.d("Logged out from Oblera Account complete")
    }

    @SuppressLint("CheckResult")
    suspend fun logout(cause: LogoutCause) = withContext(Dispatchers.IO) {
        Timber.d("Logging out via: ${context.javaClass.simpleName}")
        tracking.trackLoggedOut(cause)
        tracking.onLoggedOut(cause)

        logoutFromObleraAccount()

        googleFitRepository.disconnectGoogleFit()

        // Restricted shortcuts are only disabled on API 25 (N_MR1) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutRepository.disableRestrictedShortcuts()
        }
    }

    private suspend fun resumeObleraAccountUser(trackError: Boolean = true): User =
        withContext(Dispatchers.IO) {
            // The callback resumes the continuation exactly once, on either success or error. An
            // SDK error is rethrown as the session-expired exception built by exceptions.
            suspendCoroutine { continuation ->
                User.resumeLastSession(context, object : ResultCallback<User> {
                    override fun onSuccess(result: User) {
                        continuation.resume(result)
                    }

                    override fun onError(error: ClientError) {
                        Timber.w("Oblera Account session could not be resumed. Error type: ${error.errorType}")
                        // resumeFreshSession passes false here, so its failed resumes are not
                        // reported to analytics.
                        if (trackError) {
                            tracking.trackObleraAccountError(
                                error.errorType.toString()
                            )
                        }
                        val e = with(exceptions) { Exception(error.message).getSessionExpiredException() }
                        continuation.resumeWithException(e)
                    }
                })
            }
        }

    suspend fun buildSession(user: User): Session {
        // The first client is built without a user id and is only used to fetch the ids. Both real
        // APIs then share a second client that carries the fetched vkUserId.
        val shipRetrofit = buildShipApi(buildOkHttpClient(user, null))
        val vkUserId = shipRetrofit.getUserId()
        val client = buildOkHttpClient(user, vkUserId.vkUserId)
        val shipApi = buildShipApi(client)
        val webApi = buildWebApi(client)
        return Session(
            user = user,
            spidId = vkUserId.spidId,
            globalUserId = vkUserId.globalUserId,
            vkUserId = vkUserId.vkUserId,
            baseUrl = apiUrl.url,
            shipApi = shipApi,
            webApi = webApi
        ).apply {
            // Caching here lets later resumeSession calls return this instance without any network
            // calls.
            SessionCache.session = this
        }
    }

    suspend fun resumeSession(): Session =
        SessionCache.session ?: withContext(Dispatchers.IO) {
            val user = resumeObleraAccountUser()
            buildSession(user)
        }

    /**
     * Always skips the cache and builds a new session, which overwrites the cached one.
     */
    suspend fun resumeFreshSession(): Session {
        val user = resumeObleraAccountUser(trackError = false)
        return buildSession(user)
    }

    /**
     * Throws NullPointerException if no session has been built or resumed yet.
     */
    val obleraSessionAuth: Auth get() = SessionCache.session!!.user.auth
}
