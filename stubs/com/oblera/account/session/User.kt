// Stand-in for the maker's legacy sign-in SDK API (com.oblera.account session, engine, model and
// ui packages), used by the legacy session providers and HeimdallActivity. It shares the session
// store of the web-flow stand-in; there is no password or web flow.
package com.oblera.account.session

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.oblera.account.AccountStore
import com.oblera.account.engine.integration.ResultCallback
import com.oblera.account.model.error.ClientError
import okhttp3.OkHttpClient

class Auth(val userId: String, val accessToken: String)

class User(val auth: Auth) : Parcelable {
    private var store: AccountStore? = null

    /** Ends the session; the callback, when given, is told once it is gone. */
    fun logout(callback: ResultCallback<Void?>?) {
        store?.endSession()
        callback?.onSuccess(null)
    }

    /** Adds the bearer token to requests for the given base URLs. */
    fun bind(builder: OkHttpClient.Builder, urls: List<String>, allowHttp: Boolean, persistent: Boolean) {
        builder.addInterceptor { chain ->
            val request = chain.request()
            if (urls.any { request.url.toString().startsWith(it) }) {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer ${auth.accessToken}").build())
            } else {
                chain.proceed(request)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(auth.userId)
        dest.writeString(auth.accessToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel) = User(Auth(source.readString()!!, source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }

        @JvmStatic
        fun resumeLastSession(context: Context, callback: ResultCallback<User>) {
            val store = AccountStore(context)
            val id = store.accountId
            val token = store.accessToken
            if (id != null && token != null) {
                callback.onSuccess(User(Auth(id, token)).also { it.store = store })
            } else {
                callback.onError(ClientError(ClientError.ErrorType.SESSION_NOT_FOUND, "No stored session"))
            }
        }

        internal fun signIn(context: Context): User {
            val store = AccountStore(context)
            store.startSession()
            return User(Auth(store.accountId!!, store.accessToken!!)).also { it.store = store }
        }
    }
}
