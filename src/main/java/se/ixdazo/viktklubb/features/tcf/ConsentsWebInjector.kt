/*
 * Before a WebView page loads, reads the consents the Sourcepoint SDK has stored on the device and
 * preloads them into the WebView, logging both steps.
 */
package se.ixdazo.viktklubb.features.tcf

import android.webkit.WebView

import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.util.SpUtils
import com.sourcepoint.cmplibrary.util.extensions.preloadConsent

import timber.log.Timber

/**
 * Injects consents from SDK to the WebView.
 */
class ConsentsWebInjector {

    /**
     * url is only logged and may be null; consents are read again from the WebView's context on
     * every call, so each page start gets the current stored state.
     */
    fun injectOnPageStarted(webView: WebView, url: String?) {
        val currentConsents: SPConsents = SpUtils.userConsents(webView.context)
        Timber.tag(TAG).i("currentConsents: $currentConsents")

        Timber.tag(TAG).i("WebView onPageStarted preloadConsent for url $url")
        webView.preloadConsent(currentConsents)
    }

    companion object {
        private const val TAG = "${ConsentManagerProvider.TAG_CONSENT_PREFIX}_ConsentsWebInjector"
    }
}
