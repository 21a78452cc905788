// Stand-in for the maker's sign-in SDK (com.oblera.account), which no registry serves: the session
// store shared by its web-flow client and its legacy session API, plus the ListContainer type that
// the bundled util/ListDeserializer fills.
package com.oblera.account

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import kotlin.random.Random

class ListContainer<T>(val list: List<T>)

/**
 * One local account per install. Its id stays across sessions; a sign-in stores a new access token
 * and logout removes it.
 */
internal class AccountStore(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("com.oblera.account.session", Context.MODE_PRIVATE)

    val accountId: String? get() = prefs.getString(KEY_ACCOUNT_ID, null)
    val accessToken: String? get() = prefs.getString(KEY_ACCESS_TOKEN, null)

    fun startSession() {
        val id = accountId ?: (10_000_000 + Random.nextInt(90_000_000)).toString()
        prefs.edit().putString(KEY_ACCOUNT_ID, id).putString(KEY_ACCESS_TOKEN, UUID.randomUUID().toString()).commit()
    }

    fun endSession() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).commit()
    }

    private companion object {
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_ACCESS_TOKEN = "access_token"
    }
}
