package se.ixdazo.viktklubb.core.koin.modules

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.ixdazo.viktklubb.core.constants.UserLocalData
import se.ixdazo.viktklubb.core.errors.NetworkConnectionInterceptor
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.ShipApiUrl
import se.ixdazo.viktklubb.core.variants.BuildVariants

object RetrofitModule {

    private const val KEY_API_URL = "com.oblera.ship_api_url"

    /**
     * When the api url setting holds a url, requests for the api and web api hosts go to its
     * scheme, host and port instead; without it requests are sent unchanged.
     */
    private fun apiUrlInterceptor(sharedPreferences: SharedPreferences) = Interceptor { chain ->
        val request = chain.request()
        val apiUrl = sharedPreferences.getString(KEY_API_URL, null)?.toHttpUrlOrNull()
        if (apiUrl == null || request.url.host !in setOf(BuildVariants.apiHost, BuildVariants.webApiHost)) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().scheme(apiUrl.scheme).host(apiUrl.host).port(apiUrl.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * Puts the signed-in user's club id (stored when the session starts) in place of "_userId_" in
     * request paths; before that the paths are sent unchanged.
     */
    private fun userIdInterceptor(sharedPreferences: SharedPreferences) = Interceptor { chain ->
        val request = chain.request()
        val userId = UserLocalData.getCachedUserId(sharedPreferences)
        val path = request.url.encodedPath
        if (userId == null || !path.contains("_userId_")) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().encodedPath(path.replace("_userId_", userId)).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    private fun okHttpClient(context: Context, sharedPreferences: SharedPreferences): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(apiUrlInterceptor(sharedPreferences))
            .addInterceptor(userIdInterceptor(sharedPreferences))
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", BuildVariants.userAgent).build())
            }
            .addInterceptor(NetworkConnectionInterceptor(context))
            .build()

    val get = module {
        factory {
            ShipApiUrl(get<SharedPreferences>().getString(KEY_API_URL, BuildVariants.apiUrl)!!)
        }

        // The sign-in SDK's RetrofitClient adds the session to this client.
        single(named("authorized-api-okhttp-client")) {
            okHttpClient(androidContext(), get())
        }

        single(named("open-apis-retrofit-builder")) {
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(get<GsonProvider>().apiGson))
                .client(okHttpClient(androidContext(), get()))
        }
    }
}
