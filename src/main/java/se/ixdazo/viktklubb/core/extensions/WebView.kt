/*
 * Sets up WebViews and attaches WebView listeners for the app. The private setupWebView applies
 * one shared configuration: a custom user agent unless told otherwise, JavaScript and DOM storage
 * on, no mixed content, zoom without on-screen controls, and a transparent background. The two
 * public setup overloads each run it and then attach a WebViewClient: either one passed in, or one
 * built around an optional URL callback. addFloatingMenuConnectedScrollListener turns vertical
 * scrolling into step events posted on the default EventBus.
 */
package se.ixdazo.viktklubb.core.extensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

import org.greenrobot.eventbus.EventBus

import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.core.variants.BuildVariants

@SuppressLint("SetJavaScriptEnabled")
@RequiresApi(Build.VERSION_CODES.KITKAT)
private fun setupWebView(webView: WebView, useDefaultUserAgent: Boolean = false) {
    // The agent is the build-variant prefix, the system http.agent value and the SDK level joined
    // into one string; it replaces the default only when useDefaultUserAgent is false.
    val myUa = BuildVariants.userAgentPrefix + "-prodNo/BuildConfig.AUTO_VERSION_NAME " + System.getProperty("http.agent") +
            " webview os:" + Build.VERSION.SDK_INT +
            "version:10.9.0"
    with(webView) {
        webChromeClient = WebChromeClient()

        with(settings) {
            if (!useDefaultUserAgent) userAgentString = myUa
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            domStorageEnabled = true
            useWideViewPort = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setMediaPlaybackRequiresUserGesture(false)
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(true)
            databaseEnabled = true
            cacheMode = (WebSettings.LOAD_DEFAULT)
            setGeolocationEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        setBackgroundColor(Color.TRANSPARENT)
    }
}

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun WebView.setup(webViewClient: WebViewClient, useDefaultUserAgent: Boolean = false) {
    // Settings come first and the client after, so the passed client replaces any client set
    // earlier.
    setupWebView(this, useDefaultUserAgent)
    setWebViewClient(webViewClient)
}

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun WebView.setup(
    shouldOverrideUrl: ((String) -> Boolean)? = null
) {
    setupWebView(this)
    setWebViewClient(object : WebViewClient() {
        // A callback result of true blocks the load and false lets the WebView load it; with no
        // callback the base class decides.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean = shouldOverrideUrl?.invoke(request.url.toString()) ?: super.shouldOverrideUrlLoading(view, request)
    })
}

fun WebView.addFloatingMenuConnectedScrollListener() {
    // The running total lives in this closure, so each call keeps its own separate count.
    var scrollDy = 0
    setOnScrollChangeListener { _, scrollPosX, scrollPosY, oldScrollPosX, oldScrollPosY ->
        scrollDy += scrollPosY - oldScrollPosY
        // The total is clamped to -200..200. At 200, a further upward scroll of 300 only brings it
        // to -100, so the opposite event needs 400 pixels of reversal.
        scrollDy = if (scrollDy >= 200) 200 else scrollDy
        scrollDy = if (scrollDy <= -200) -200 else scrollDy

        // Each scroll event that leaves the total at a bound posts again. For example, scrollY
        // moves of +150 and then +80 sum to 230, clamp to 200, and post MovedUpAStep.
        if (scrollDy >= 200) {
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep())
        } else if (scrollDy <= -200) {
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep())
        }
    }
}
