/*
 * Holds the signed-in user's account user, ids and API clients, and runs the start and end of a
 * session. startSession fetches the user ids, stores them in shared preferences and reports the
 * start to tracking. LogoutHelper runs logout in order: tracking, experiments cache, account
 * logout, stored keys and cookies, Google Fit, shortcuts, then a logged-out broadcast. Tracking,
 * preferences and the API client come lazily from Koin.
 */
package se.ixdazo.viktklubb.core.network

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.webkit.CookieManager
import com.oblera.account.session.User
import com.oblera.account.webflows.client.RetrofitClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.constants.UserLocalData
import se.ixdazo.viktklubb.core.extensions.makeApiCall
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import se.ixdazo.viktklubb.model.LogoutCause
import timber.log.Timber

class Session() : KoinComponent {
    private val tracking by inject<Tracking>()
    private val sharedPreferences by inject<SharedPreferences>()
    private val apiClient by inject<RetrofitClient<ShipApi>>()

    /**
     * The legacy session (CtSessionProvider, RxSessionProvider): the Oblera account user, the
     * user's ids and the APIs built for them.
     */
    lateinit var user: User
        private set
    var spidId: String? = null
        private set
    var globalUserId: String? = null
        private set
    var vkUserId: String? = null
        private set
    var baseUrl: String? = null
        private set
    lateinit var shipApi: ShipApi
        private set
    lateinit var webApi: WebApi
        private set

    /**
     * This constructor is the only place the lateinit fields are set, so reading user, shipApi or
     * webApi on an instance made with Session() throws UninitializedPropertyAccessException.
     */
    constructor(
        user: User,
        spidId: String?,
        globalUserId: String?,
        vkUserId: String?,
        baseUrl: String,
        shipApi: ShipApi,
        webApi: WebApi,
    ) : this() {
        this.user = user
        this.spidId = spidId
        this.globalUserId = globalUserId
        this.vkUserId = vkUserId
        this.baseUrl = baseUrl
        this.shipApi = shipApi
        this.webApi = webApi
    }

    /**
     * Start session by fetching user ids.
     */
    suspend fun startSession() {
        // If this call throws, nothing is stored or tracked; the ids go only to preferences, and
        // this object's id fields stay unchanged.
        val userId = makeApiCall(apiClient) { api ->
            api.getUserId()
        }
        // commit writes synchronously, so both ids are saved before onSessionStarted runs.
        sharedPreferences.edit()
            .putString("ship.USER_ID", userId.vkUserId)
            .putString("ship.GLOBAL_USER_ID", userId.globalUserId)
            .commit()
        tracking.onSessionStarted(userId.globalUserId)
    }

    /**
     * Logout from Oblera account.
     */
    private suspend fun logoutFromObleraAccount() {
        // Suspends until the callback resumes it, which happens on any result; a failed lookup is
        // ignored and only a non-null user is logged out.
        suspendCoroutine<Unit> { cont ->
            apiClient.resumeLastLoggedInUser { result ->
                result.onSuccess { user -> user?.logout() }
                Timber.d("Logged out from Oblera Account complete")
                cont.resume(Unit)
            }
        }
    }

    /**
     * Clear cache (Remove user shared preferences and all cookies)
     */
    internal fun clearCache() {
        // Removes only the keys UserLocalData lists, in one synchronous commit; cookie removal
        // then runs with no completion callback.
        val editor = sharedPreferences.edit()
        UserLocalData.sharedPreferencesKeys().forEach {
            editor.remove(it)
        }
        editor.commit()
        // Remove cookies
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Takes care of logging out from Oblera Account,
     * clearing out user shared preferences and disconnecting Google Fit.
     */
    class LogoutHelper(
        private val context: Context,
        private val tracking: Tracking,
        private val googleFit: GoogleFitRepository,
        private val experiments: ExperimentsRepository,
        private val appShortcuts: ShortcutsRepository
    ) {
        suspend fun logout(logoutCause: LogoutCause) {
            Timber.d("Logging out with cause: $logoutCause")
            // A no-argument Session is enough here, since the logout and cache steps use only
            // injected fields.
            val session = Session()
            tracking.onLoggedOut(logoutCause)

            experiments.removeCache()
            session.logoutFromObleraAccount()
            session.clearCache()

            googleFit.disconnectGoogleFit()

            // App shortcuts exist only from API 25 (N_MR1), so older devices skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                appShortcuts.disableRestrictedShortcuts()
            }

            val intent = Intent("no.oblera.vektklubb.logged_out")
            // Limiting the broadcast to this app's package keeps other apps from receiving it.
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        }
    }
}
