/*
 * Builds the HTTP stack for a signed-in session: an OkHttp client with a response cache,
 * interceptors and a cookie jar, and Retrofit interfaces built on top of that client. Callers
 * first get a client from buildOkHttpClient, then pass it to buildShipApi or buildWebApi, both of
 * which use the injected ShipApiUrl as their base URL. Cookies are read from and written to the
 * WebView CookieManager, so HTTP calls and web views share one cookie store. clearCache undoes the
 * session by clearing the cached session, the user preference keys and every cookie in that store.
 */
package se.ixdazo.viktklubb.core.network

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.oblera.account.session.User
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.constants.UserLocalData
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.errors.NetworkConnectionInterceptor
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import timber.log.Timber

/**
 * Dependencies are injected with Koin's lazy inject, so each one is resolved on first access
 * rather than when the object is constructed.
 */
abstract class SessionProvider(internal val context: Context) : KoinComponent {

    internal val resources: ContextResourcesProvider by inject()
    internal val tracking: Tracking by inject()
    internal val apiUrl: ShipApiUrl by inject()
    private val gsonProvider: GsonProvider by inject()
    internal val googleFitRepository: GoogleFitRepository by inject()
    internal val shortcutRepository: ShortcutsRepository by inject()
    internal val exceptions: ExceptionsRepository by inject()

    /**
     * Retrofit asks converter factories in the order they were added, so the Gson factory goes
     * last because it accepts any type and would otherwise shadow the other two.
     */
    private fun buildShipRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(apiUrl.url)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ToStringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gsonProvider.apiGson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

    /**
     * Only this builder registers the RxJava2 call adapter, so only ShipApi methods can return Rx
     * types.
     */
    internal fun buildShipApi(okHttpClient: OkHttpClient): ShipApi = buildShipRetrofit(okHttpClient).create(ShipApi::class.java)

    // The web API shares the API's host (BuildVariants.apiHost == webApiHost), so it follows the
    // API url setting too.
    private fun buildWebRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(apiUrl.url)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ToStringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gsonProvider.apiGson))
            .client(client)
            .build()

    internal fun buildWebApi(okHttpClient: OkHttpClient): WebApi = buildWebRetrofit(okHttpClient).create(WebApi::class.java)

    /**
     * The same cache directory is used on every call, so all clients built here share one Cache
     * object from the companion map.
     */
    internal fun buildOkHttpClient(obleraAccountUser: User, shipUserId: String?): OkHttpClient {
        CookieSyncManager.createInstance(context)
        CookieManager.setAcceptFileSchemeCookies(true)
        // 10 × 1024 × 1024 bytes.
        val cacheSize = 10485760L // 10MB
        val cacheDirectory = File(context.cacheDir, "HttpResponseCache")
        // One Cache per directory: OkHttp caches sharing a directory delete each other's unfinished writes.
        val cache = synchronized(caches) { caches.getOrPut(cacheDirectory.path) { Cache(cacheDirectory, cacheSize) } }

        // Only read and write timeouts are set, so the connect timeout stays at OkHttp's default.
        val okHttpBuilder = OkHttpClient.Builder()
                .cache(cache)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

        // This interceptor is added only when shipUserId is non-null; otherwise _userId_
        // placeholders are sent as written and the User-Agent is left unchanged.
        shipUserId?.let { userId ->
            okHttpBuilder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val path =
                            chain.request().url.encodedPath.let { originalPath ->
                                if (originalPath.contains("_userId_")) {
                                    // replace substitutes every occurrence, so with userId "42"
                                    // the path /users/_userId_/weights becomes /users/42/weights,
                                    // and the id is inserted into the encoded path as-is.
                                    originalPath.replace("_userId_", userId)
                                } else {
                                    originalPath
                                }
                            }
                    val url = chain.request().url.newBuilder().encodedPath(path).build()

                    // The header is removed before it is added because addHeader appends, which
                    // would otherwise send two User-Agent values.
                    val request = chain.request()
                            .newBuilder()
                            .url(url)
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", BuildVariants.userAgent)
                            .build()
                    return chain.proceed(request)
                }
            })
        }

        // Application interceptors run in the order they are added, so this one sees the request
        // after the user-id rewrite.
        okHttpBuilder.addInterceptor(NetworkConnectionInterceptor(context))

        // Persisting and setting cookies in the shared webview cookie store.
        okHttpBuilder.cookieJar(
                object : CookieJar {
                    override fun loadForRequest(httpUrl: HttpUrl): MutableList<Cookie> {
                        val cookieManager = CookieManager.getInstance()
                        var urlString = httpUrl.toString()
                        // Any URL containing the meeting places base URL is collapsed to that base
                        // URL, so all of its sub-paths read the same cookies.
                        if (urlString.contains(BuildVariants.meetingPlacesBaseUrl)) {
                            // Look up meeting places cookies by their base url.
                            urlString = BuildVariants.meetingPlacesBaseUrl
                        }
                        val storeCookie = cookieManager.getCookie(urlString)
                        val cookieList: MutableList<Cookie> = ArrayList()
                        if (storeCookie != null) {
                            // CookieManager returns a string such as "a=1; b=2". It is split on
                            // ";", each part is trimmed of spaces and control characters, and then
                            // parsed against httpUrl. Parts that fail to parse are dropped by
                            // mapNotNull. A null store string yields an empty list.
                            storeCookie.split(";")
                                    .mapNotNull { Cookie.parse(httpUrl, it.trim { c -> c <= ' ' }) }
                                    .forEach { cookie ->
                                        cookieList.add(cookie)
                                    }
                        }
                        return cookieList
                    }

                    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                        val cookieManager = CookieManager.getInstance()
                        for (cookie in cookies) {
                            // Only the name and value are written, so the response's expiry, path
                            // and flag attributes are not carried into the store, and each cookie
                            // is keyed by host alone.
                            val cookieString = "${cookie.name}=${cookie.value}"
                            val urlString = url.host
                            cookieManager.setCookie(url.host, cookieString)
                            Timber.d("Setting cookie for url: $urlString -> $cookieString")
                        }
                        // flush writes the cookies to persistent storage right away instead of
                        // waiting for the store's own schedule.
                        cookieManager.flush()
                    }
                }
        )

        // The !! throws a NullPointerException if the manifest metadata has no mypage_redirect_uri
        // entry.
        val mypageUri = resources.metaData.getString("mypage_redirect_uri")!!
        // The third argument is true in every build variant except production.
        obleraAccountUser.bind(okHttpBuilder, listOf(apiUrl.url, BuildVariants.webApiUrl, mypageUri), !BuildVariants.isProd, true)

        return okHttpBuilder.build()
    }

    fun restartAppOnLoggedOut(activity: BaseAppCompatActivity) {
        activity.restartAppOnLoggedOut()
    }

    /**
     * commit is used instead of apply so the keys are removed before the method returns, which is
     * why the lint warning is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    internal fun clearCache() {
        SessionCache.session = null
        resources.sharedPreferences.edit().also { editor ->
            UserLocalData.sharedPreferencesKeys().forEach { key ->
                editor.remove(key)
            }
        }.commit()
        val cookieManager = CookieManager.getInstance()
        // This runs asynchronously with no callback and clears every WebView cookie, including
        // those saved by the cookie jar above.
        cookieManager.removeAllCookies(null)
    }

    // Accepts any host name without verification.
    private fun acceptAnyHost(hostname: String, sslSession: SSLSession): Boolean {
        return true
    }

    private companion object {
        /**
         * The map is keyed by cache directory path, is only accessed inside synchronized(caches),
         * and is never cleared, so one Cache per directory lives for the whole process.
         */
        val caches = mutableMapOf<String, Cache>()
    }
}
