package se.ixdazo.viktklubb.features.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.setup
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.core.view.TransparentToolbar

/**
 * An activity that displays a web view with a toolbar. The activity receives
 * a [WebViewActivityModel] that contains the title and URL to be displayed in the
 * toolbar and web view, respectively.
 */
class WebViewActivity : TransparentNavigationActivity() {

    /**
     * Resolved once on first access. This must happen after setContentView, because before that
     * the lookup finds no view.
     */
    private val toolbar: TransparentToolbar by lazy { findViewById(R.id.toolbarAtWebViewActivity) }
    private val webView: WebView by lazy { findViewById(R.id.webViewAtWebViewActivity) }

    /**
     * Returns the root view of the activity.
     *
     * @return The root [ViewGroup] of the activity layout.
     */
    override fun getRootView(): ViewGroup = findViewById(R.id.rootAtWebViewActivity)

    /**
     * Lifecycle method called when the activity is created. Initializes the activity
     * by setting the content view and setting up the necessary views based on the
     * provided [WebViewActivityModel].
     *
     * @param savedInstanceState The saved instance state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupView, since the lazy toolbar and web view look up views in this
        // layout.
        setContentView(R.layout.activity_web_view)

        // The key must match the one written in start(). The !! throws if the activity is launched
        // without this extra.
        val model = intent.getParcelableExtra<WebViewActivityModel>(
            "com.oblera.ship_presentation_model"
        )!!
        setupView(model)
    }

    /**
     * Sets up the toolbar and web view based on the provided [WebViewActivityModel].
     *
     * @param model The [WebViewActivityModel] containing the title and URL.
     */
    private fun setupView(model: WebViewActivityModel) {
        setupToolbar(model.title)
        setupWebViewView(model.url)
    }

    /**
     * Sets up the toolbar with the provided title and adds a navigation click listener
     * to finish the activity.
     *
     * @param title The title to be set on the toolbar.
     */
    private fun setupToolbar(title: String) {
        toolbar.setTitle(title)
        toolbar.setNavigationOnClickListener {
            // Closes only this screen and returns to the activity that started it.
            finish()
        }
    }

    /**
     * Configures the web view and loads the specified URL into it.
     *
     * @param url The URL to be loaded into the web view.
     */
    private fun setupWebViewView(url: String) {
        // Runs before loadUrl so the first page load already uses this configuration.
        webView.setup()
        webView.loadUrl(url)
    }

    /**
     * Companion object for [WebViewActivity] providing a utility method to start the activity.
     */
    companion object {
        /**
         * Starts the [WebViewActivity] with the provided [WebViewActivityModel].
         *
         * @param activity The current activity from which this activity is started.
         * @param model The [WebViewActivityModel] containing the data to be passed to the web view activity.
         */
        fun start(activity: Activity, model: WebViewActivityModel) {
            // Uses the same extra key that onCreate reads, so the two strings must stay identical.
            Intent(activity, WebViewActivity::class.java)
                .putExtra("com.oblera.ship_presentation_model", model)
                .also(activity::startActivity)
        }
    }
}
