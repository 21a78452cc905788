// Stand-in for the maker's sign-in SDK (com.oblera.account): the authenticated Retrofit client.
package com.oblera.account.webflows.client

import android.content.Context
import android.content.Intent
import com.oblera.account.webflows.activities.AuthorizationManagementActivity
import com.oblera.account.webflows.user.User
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the service from the given Retrofit.Builder (its base URL and OkHttp client stay), adding
 * the session's bearer token to each request. Without a session requests go out unauthenticated
 * and the server answers 401.
 */
class RetrofitClient<T>(
    private val client: Client,
    serviceClass: Class<T>,
    retrofitBuilder: Retrofit.Builder
) {
    private var resumed = false

    private val service: T = retrofitBuilder.build().let { retrofit ->
        client.serviceBaseUrl = retrofit.baseUrl()
        val baseClient = retrofit.callFactory() as? OkHttpClient ?: OkHttpClient()
        val sessionClient = baseClient.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // The app's own interceptors have pointed the request at the host it really goes to: web sessions open there.
            client.serviceBaseUrl = request.url.newBuilder().encodedPath(retrofit.baseUrl().encodedPath).query(null).build()
            val session = client.currentUser() ?: return@addInterceptor chain.proceed(request)
            chain.proceed(request.newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        retrofit.newBuilder().client(sessionClient).build().create(serviceClass)
    }

    /** True once the stored session was read (signed in or not). */
    val isInitialized: Boolean
        @JvmName("initialized") get() = resumed

    fun isInitialized(): Boolean = resumed

    /** Reads the stored session; the callback gets the user, or null when nobody is signed in. */
    fun resumeLastLoggedInUser(callback: (Result<User?>) -> Unit) {
        resumed = true
        callback(Result.success(client.currentUser()))
    }

    suspend fun <V> makeAuthenticatedRequest(request: suspend (T) -> V?): V? = request(service)

    fun getAuthenticationIntent(context: Context): Intent =
        Intent(context, AuthorizationManagementActivity::class.java)
}
