/*
 * Decides which URL and headers a WebView load should receive, based on the SDK's stored user
 * consents and an app-level enable flag. When consents are enabled and no user choice exists, a
 * targeting query parameter is added. When a choice exists, a pass-consent parameter is added
 * unless one is already present. Every path calls onLoadListener exactly once and leaves the
 * actual loading to the caller.
 */
package se.ixdazo.viktklubb.features.tcf

import android.webkit.WebView
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.util.SpUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

object PrivacyConsentsUtils {

    const val SP_PASS_CONSENT_QUERY_PARAM = "_sp_pass_consent"
    private const val SP_TARGETING_PARAM_QUERY_PARAM = "_sp_targeting_params"

    /**
     * Headers pass through unchanged on every path.
     */
    fun WebView.addSpQueryParam(
        url: String,
        consentsEnabled: Boolean?,
        headers: Map<String, String> = emptyMap(),
        onLoadListener: (String, Map<String, String>) -> Unit
    ) {
        val currentUserContext = SpUtils.userConsents(this.context)
        // A missing GDPR section or status counts as default consents, meaning no user choice has
        // been made.
        val hasDefaultConsents = checkDefaultConsents(currentUserContext)

        Timber.tag("SHIP-consents")
            .w("addSpQueryParam consentsEnabled $consentsEnabled hasDefaultConsents $hasDefaultConsents")

        // A null flag is treated the same as disabled.
        if (consentsEnabled == true) {
            if (hasDefaultConsents) {
                // No consents have been made, load with the fact that it is mobile-web for targeting
                val urlWithQueryParam =
                    buildHttpUrlQueryParam(url, SP_TARGETING_PARAM_QUERY_PARAM, "mobile-webview:true")
                Timber.tag("SHIP-consents")
                    .w("WebView loading with targeting query param mobile-webview:true for url $urlWithQueryParam")
                // If the URL is not a valid http(s) URL, the build returns null and the original
                // URL is loaded.
                onLoadListener(urlWithQueryParam?.toString() ?: url, headers)
            } else {
                // Consents found, add query param to pass them on to the web page
                if (!hasDefaultConsents && url.toHttpUrlOrNull() != null) {
                    // An empty value counts as absent, so "?_sp_pass_consent=" still gets another
                    // parameter appended.
                    val alreadyContainsQueryParam =
                        url.toHttpUrl().queryParameter(SP_PASS_CONSENT_QUERY_PARAM)
                            .isNullOrEmpty().not()
                    if (!alreadyContainsQueryParam) {
                        val urlWithQueryParam =
                            buildHttpUrlQueryParam(url, SP_PASS_CONSENT_QUERY_PARAM, "true")
                        Timber.tag("SHIP-consents")
                            .w("WebView loading with sp pass consents query param for url $urlWithQueryParam")
                        // Never null here, because the URL was already parsed successfully above.
                        urlWithQueryParam?.let {
                            onLoadListener(it.toString(), headers)
                        }

                        return
                    }
                }

                // Else not a http url, or already contains the query param, simple loadUrl
                Timber.tag("SHIP-consents")
                    .d("No consents found or url already loaded with sp_pass_consent param, continue simple loadUrl")
                // Reached when the URL does not parse as http(s) or already has a non-empty
                // pass-consent value.
                onLoadListener(url, headers)
            }
        } else {
            // Not app consent enabled, simple loadUrl
            Timber.tag("SHIP-consents").d("Consents disabled check app config, continue simple loadUrl")
            onLoadListener(url, headers)
        }
    }

    /**
     * Returns null only when the URL cannot be parsed as http(s).
     */
    private fun buildHttpUrlQueryParam(url: String, queryParam: String, queryValue: String): HttpUrl? {
        return url.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter(queryParam, queryValue)
            ?.build()
    }

    fun checkDefaultConsents(currentConsents: SPConsents): Boolean {
        return currentConsents.gdpr?.consent?.consentStatus?.granularStatus?.defaultConsent ?: true
    }
}
