/*
 * Shows a page from a caller-supplied URL inside an in-app WebView, with a toolbar whose
 * navigation button closes the screen. Callers go through start, which puts the URL in the intent
 * extra that onCreate reads back.
 */
package se.ixdazo.viktklubb.features.settings.mypage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.core.view.TransparentToolbar

class MyPageActivity: TransparentNavigationActivity() {

    companion object {
        const val KEY_WEB_PAGE_URL = "com.oblera.ship_web_page_url"

        @JvmStatic
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, MyPageActivity::class.java).apply {
                putExtra(KEY_WEB_PAGE_URL, url)
            }
            activity.startActivity(intent)
        }

    }

    /**
     * The lookup is lazy and runs on first access, which must come after setContentView in
     * onCreate or no view is found.
     */
    private val toolbar: TransparentToolbar by lazy { findViewById(R.id.toolbarAtMyPageActivity) }

    override fun getRootView(): ViewGroup = findViewById(R.id.rootAtMyPageActivity)

    private val webView: WebView by lazy { findViewById(R.id.webViewAtMyPageActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_page)

        toolbar.setNavigationOnClickListener{
            finish()
        }

        with(webView) {
            // Any WebViewClient keeps link navigation inside this WebView instead of handing it to
            // an external browser.
            this.webViewClient = WebViewClient()
            val url = intent.getStringExtra(KEY_WEB_PAGE_URL)
            // Cookies from other domains are accepted for this WebView, in addition to the page's
            // own.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Appends the suffix to the default agent string rather than replacing it.
                userAgentString = userAgentString + " _app_"
            }
            // Crashes if the activity was started without the URL extra, for example directly
            // rather than through start.
            loadUrl(url!!)
        }
    }
}
