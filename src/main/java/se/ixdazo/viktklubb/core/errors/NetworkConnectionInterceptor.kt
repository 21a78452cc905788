/*
 * Fails requests fast when the device has no active connected network. Instead of calling the
 * server, it returns a synthetic response with status 999 and an empty body, which the error
 * tables map to the no-connection message and icon. When a network is connected, the request goes
 * on unchanged.
 */
package se.ixdazo.viktklubb.core.errors

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkConnectionInterceptor(
    private val context: Context
) : Interceptor, KoinComponent {

    private val exceptions: ExceptionsRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            return Response.Builder()
                .code(999)
                .protocol(Protocol.HTTP_2)
                .message("Internet connection unavailable")
                .request(chain.request())
                .body("".toResponseBody())
                .build()
        }

        val builder = chain.request().newBuilder()

        return chain.proceed(builder.build())
    }

    private fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo, as when no network is active, counts as disconnected.
        return networkInfo != null && networkInfo.isConnected
    }
}
