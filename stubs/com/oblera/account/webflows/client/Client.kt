// Stand-in for the maker's sign-in SDK (com.oblera.account, webflows client), which no registry
// serves. It keeps one local account and its session in SharedPreferences; there is no web flow.
package com.oblera.account.webflows.client

import android.content.Context
import com.oblera.account.AccountStore
import com.oblera.account.webflows.user.User
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

enum class Environment { PRE, PRO_COM, PRO_NO }

class ClientConfiguration(val environment: Environment, val clientId: String, val redirectUri: String)

class SessionStorageConfig(val clientId: String, val clientSecret: String)

/** Why a sign-in failed; the app reads only the class name. */
class LoginError(val description: String)

/** Holds the session store of the local account (see AccountStore). */
class Client(
    context: Context,
    val configuration: ClientConfiguration,
    val httpClient: OkHttpClient,
    val sessionStorageConfig: SessionStorageConfig
) {
    private val store = AccountStore(context)

    /** The host the authenticated service talks to (set by RetrofitClient); web sessions open there. */
    internal var serviceBaseUrl: HttpUrl? = null

    /** The signed-in user, or null when no session is stored. */
    fun currentUser(): User? {
        val userId = store.accountId ?: return null
        val token = store.accessToken ?: return null
        return User(this, userId, token)
    }

    internal fun signIn(): User {
        store.startSession()
        return currentUser()!!
    }

    internal fun endSession() = store.endSession()
}
