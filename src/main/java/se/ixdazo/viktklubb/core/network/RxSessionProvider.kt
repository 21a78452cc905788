/*
 * Builds, caches, resumes and tears down the signed-in session as RxJava streams. resumeSession
 * returns the session held in SessionCache when there is one; otherwise it wraps the SDK's
 * callback-based resume in a Single and hands the user to buildSession. buildSession fetches user
 * ids, builds APIs bound to the user id, stores the session in SessionCache, then reports
 * weight-plan data to tracking. logout tracks the cause, logs the user out of the account, then
 * runs device cleanup and clears the cache, turning errors into completion.
 */
package se.ixdazo.viktklubb.core.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import com.oblera.account.engine.integration.ResultCallback
import com.oblera.account.model.error.ClientError
import com.oblera.account.session.User

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import se.ixdazo.viktklubb.core.analytics.events.trackLoggedOut
import se.ixdazo.viktklubb.core.analytics.events.trackObleraAccountError
import se.ixdazo.viktklubb.core.network.model.get.UserIdsApiModel
import se.ixdazo.viktklubb.core.network.model.get.WeightPlanApiModel
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.WeightPlanType

import timber.log.Timber

class RxSessionProvider(context: Context) : SessionProvider(context) {

    private fun logoutFromObleraAccount(): Completable {
        // Uses the cached session's user when present; only without one does it resume a user from
        // the SDK, which can fail.
        val user = SessionCache.session?.user?.let { Single.just(it) } ?: resumeObleraAccountUser()

        return user
            .flatMapCompletable {
                Timber.d("Logged out from Oblera Account complete")
                it.logout(null)
                // Completes right after calling logout without waiting for any result; a failed
                // resume is turned into completion below, so logout still goes on to cleanup.
                Completable.complete()
            }
            .onErrorComplete()
    }

    /**
     * Suppressed because the Google Fit subscription result below is deliberately not kept.
     */
    @SuppressLint("CheckResult")
    fun logout(logoutCause: LogoutCause): Completable {
        Timber.d("Logging out via: ${context.javaClass.simpleName}")

        tracking.trackLoggedOut(logoutCause)
        tracking.onLoggedOut(logoutCause)

        return logoutFromObleraAccount()
            .doOnComplete {
                // Fire-and-forget: the disconnect runs on its own subscription, so cache clearing
                // does not wait for it to finish.
                rxCompletable { googleFitRepository.disconnectGoogleFit() }.subscribe()

                // Only on API level 25 (N_MR1) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    shortcutRepository.disableRestrictedShortcuts()
                }

                clearCache()
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adapts the SDK callback into a Single that emits the user or fails with a session-expired
     * exception built from the client error message; passing false skips the analytics event.
     */
    private fun resumeObleraAccountUser(trackError: Boolean = true): Single<User> {

        return Single.create<User> { emitter ->
            User.resumeLastSession(context, object : ResultCallback<User> {
                override fun onSuccess(updatedUser: User) {
                    emitter.onSuccess(updatedUser)
                }

                override fun onError(clientError: ClientError) {
                    Timber.w(
                        "${"Oblera Account session could not be resumed. " +
                                "Error type"}: ${clientError.errorType}"
                    )

                    if (trackError) {
                        tracking.trackObleraAccountError(
                            clientError.errorType.toString()
                        )
                    }

                    emitter.onError(
                        with(exceptions) {
                            Exception(clientError.message).getSessionExpiredException()
                        }
                    )
                }
            })
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Works in two passes: a client built without a user id fetches the id set, then a second
     * client built with vkUserId backs the session's ship and web APIs. The session is cached
     * before the weight plan is fetched, so the cache stays set even if that later call fails.
     */
    fun buildSession(schaccUser: User, refreshUserData: Boolean): Single<Session> {
        return Single.just(schaccUser)
            .flatMap {
                val client = buildOkHttpClient(it, null)
                val api = buildShipApi(client)
                val user = Single.just(it)

                return@flatMap Single.zip(
                    user, api.userId,
                    BiFunction<User, UserIdsApiModel, Session> { obleraUser, userIds ->
                        val client = buildOkHttpClient(schaccUser, userIds.vkUserId)
                        val shipApi = buildShipApi(client)
                        val webApi = buildWebApi(client)

                        Session(
                            obleraUser, userIds.spidId, userIds.globalUserId, userIds.vkUserId,
                            apiUrl.url, shipApi, webApi
                        ).also { session ->
                            SessionCache.session = session
                        }
                    })
                    .flatMap {
                        var plan = Single.zip(
                            Single.just(it), rxSingle { it.shipApi.getWeightPlan() },
                            BiFunction<Session, WeightPlanApiModel, Session> { _session, _weightPlan ->

                                tracking.setUserData(
                                    if (_weightPlan.plan.keepWeight) WeightPlanType.KEEP_WEIGHT else WeightPlanType.LOSE_WEIGHT,
                                    if (_weightPlan.user.male) Gender.MALE else Gender.FEMALE,
                                    _weightPlan.user.userAttributes.age
                                )

                                // The session passes through unchanged; the plan only feeds
                                // tracking.
                                _session
                            })
                        // With refreshUserData false, a failed weight-plan fetch still yields the
                        // session; with true, the error reaches the caller.
                        if (!refreshUserData) {
                            plan = plan.onErrorReturnItem(it)
                        }
                        plan
                    }
                    .subscribeOn(Schedulers.io())
            }
    }

    fun resumeSession(): Single<Session> {
        // A cached session is returned at once, with no SDK or network call.
        SessionCache.session?.let { session ->
            return Single.just(session)
        }

        // Not in memory: resume through the Oblera Account SDK
        return resumeObleraAccountUser()
            .flatMap { schaccUser ->
                buildSession(schaccUser, false)
            }
    }

}
