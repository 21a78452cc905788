/*
 * WebViewClient base that records whether the current page load failed and whether any page has
 * finished loading yet, for subclasses to read.
 */
package se.ixdazo.viktklubb.core.network

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient which stores error state.
 */
open class BaseWebViewClient(
    val context: Context
) : WebViewClient() {
    /**
     * Stays true until the first onPageFinished; subclasses may override it.
     */
    protected open var firstLoading = true
    var errorReceived: Boolean = false

    /**
     * Called when loading web page
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Reset at each new load, so an error from an earlier page does not carry over.
        errorReceived = false
    }

    /**
     * Called when web page is loaded
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        firstLoading = false
    }

    /**
     * Called on error
     */
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorReceived = true
    }
}
