/*
 * Shows one article in a WebView and forwards its link clicks and events to ArticleViewModel.
 * onCreate binds the layout, sets up the toolbar, WebView, pull-to-refresh and event collector,
 * then asks the view model to load the URL from the intent extra. That extra URL goes only to the
 * view model. The page is loaded from the URL carried by AuthorizedArticleUrlAcquired. Scrolling
 * decides toolbar visibility and whether pull-to-refresh is enabled, and fullscreen video switches
 * orientation and window flags. Mail, phone, PDF, share, deep-link, recipe and nested-article
 * events each hand off to another app or screen.
 */
package se.ixdazo.viktklubb.features.articles.article

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ShareCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.AuthorizedArticleUrlAcquired
import se.ixdazo.viktklubb.core.MailToClicked
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.PdfUrlClicked
import se.ixdazo.viktklubb.core.PhoneUrlClicked
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.ShareArticleRequested
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.core.view.webview.VideoEnabledWebChromeClient
import se.ixdazo.viktklubb.databinding.ActivityArticleBinding
import se.ixdazo.viktklubb.features.deeplink.DeepLink
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.tcf.ConsentsWebInjector
import se.ixdazo.viktklubb.utils.ViewUtils

import timber.log.Timber

class ArticleActivity : TransparentNavigationActivity() {

    companion object {
        /**
         * Stores the URL under the same extra key that loadArticlePage reads with `!!`, so this
         * activity must be started with that extra. openAnotherArticle also calls this, which
         * stacks a new instance for each article opened.
         */
        fun start(context: Context, articleUrl: String) =
            context.startActivity(
                Intent(context, ArticleActivity::class.java)
                    .putExtra("com.oblera.ship_ARTICLE_URL", articleUrl)
            )
    }

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that
     * happens no later than assigning the view model, so every later binding use refers to that
     * one view tree.
     */
    private val binding: ActivityArticleBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_article)
    }

    private val viewModel by viewModel<ArticleViewModel>()

    override fun getRootView(): ViewGroup = binding.rootAtArticleActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setupView()
        loadArticlePage(true)
    }

    private fun setupView() {
        setupToolbar()
        setupWebView()
        setupPullToRefresh()
        setupEventsObserver()
    }

    private fun setupToolbar() {
        binding.toolbarAtArticleActivity.apply {
            setNavigationOnClickListener { onBackPressed() }
            inflateMenu(R.menu.menu_share_article)
            setOnMenuItemClickListener {
                when (it?.itemId) {
                    // The menu click is consumed only when the extra exists. The URL actually
                    // shared comes back from the view model in a ShareArticleRequested event.
                    R.id.action_share_article ->
                        intent.getStringExtra("com.oblera.ship_ARTICLE_URL")?.let {
                            viewModel.onShareArticleClicked()
                            true
                        } ?: false
                    else -> false
                }
            }
        }
    }

    /**
     * The timestamp shared with hideToolbar throttles changes to one per 300 ms. For example, if
     * the toolbar was hidden at t=1000, a scroll-up at t=1200 gives diff 200 and is ignored.
     * Passing force skips both the time gap and the isGone check.
     */
    private fun showToolbar(force: Boolean = false) {
        val diff = System.currentTimeMillis() - lastToolbarAnimation
        if (force || (diff >= 300L && binding.toolbarAtArticleActivity.isGone)) {
            lastToolbarAnimation = System.currentTimeMillis()
            binding.toolbarAtArticleActivity.isVisible = true
        }
    }

    /**
     * Unlike showToolbar, this has no force option, so a hide is always subject to the 300 ms gap.
     */
    private fun hideToolbar() {
        val diff = System.currentTimeMillis() - lastToolbarAnimation
        if (diff >= 300L && binding.toolbarAtArticleActivity.isVisible) {
            lastToolbarAnimation = System.currentTimeMillis()
            binding.toolbarAtArticleActivity.isVisible = false
        }
    }

    private fun setupWebView() {
        binding.webViewAtArticleActivity.webViewClient = InternalWebViewClient()
        binding.webViewAtArticleActivity.webChromeClient = VideoEnabledWebChromeClient(
            binding.contentAtArticleActivity,
            binding.videoContainerAtArticleActivity
        ).apply {
            // The orientation and window-flag change runs 200 ms after the toggle callback instead
            // of immediately.
            onToggledFullscreen = { on ->
                binding.contentAtArticleActivity.postDelayed({
                    when {
                        on -> onVideoFullscreenEnabled()
                        else -> onVideoFullscreenDisabled()
                    }
                }, 200)
            }
        }
        binding.webViewAtArticleActivity.settings.apply {
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = false
            defaultTextEncodingName = "UTF-8"
            userAgentString = BuildVariants.userAgent
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
        }
        // Checks run in order, so reaching the top always forces the toolbar visible. Otherwise
        // movements of 5 px or less are ignored: scrollY 400 from 410 gives -10 and shows the
        // toolbar, while 400 from 397 gives 3 and does nothing.
        binding.webViewAtArticleActivity.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val scrollOffset = scrollY - oldScrollY
            when {
                scrollY == 0 -> showToolbar(true)
                scrollOffset < -5 -> showToolbar()
                scrollOffset > 5 -> hideToolbar()
            }
        }
    }

    private fun onVideoFullscreenEnabled() {
        // Combining with `or` adds FLAG_FULLSCREEN and keeps the window's other flags.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.apply {
            attributes = attributes.apply { flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN }
        }
    }

    private fun onVideoFullscreenDisabled() {
        // Masking with the inverse clears only FLAG_FULLSCREEN and leaves the other flags set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.apply {
            attributes = attributes.apply { flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() }
        }
    }

    inner class InternalWebViewClient : WebViewClient() {
        /**
         * One injector per client, run on every page start, including pages reached through
         * in-page navigation.
         */
        private val consentInjector = ConsentsWebInjector()

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            consentInjector.injectOnPageStarted(view, url)
        }

        /**
         * Both overloads defer to the view model. A true result stops the WebView from loading the
         * URL itself, so the view model decides between loading inline and emitting an event. The
         * string overload serves older platforms and the request overload serves newer ones, hence
         * the NewApi suppression.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean =
            viewModel.handleRedirect(url)

        @SuppressLint("NewApi")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
            viewModel.handleRedirect(request.url.toString())

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Marks the view model's loading state as done once any page, including a redirect
            // target, finishes.
            viewModel.pageLoading = false
        }
    }

    private fun setupPullToRefresh() {
        ViewUtils.defaultPullToRefreshSetup(binding.ptrAtArticleActivity) { loadArticlePage(false) }
        // Enables pull-to-refresh only when the WebView is scrolled to the top. Otherwise a
        // downward drag inside a scrolled page would trigger a refresh instead of scrolling. A
        // refresh reloads without the progress indicator.
        binding.ptrAtArticleActivity.viewTreeObserver.addOnScrollChangedListener {
            binding.ptrAtArticleActivity.isEnabled = binding.webViewAtArticleActivity.scrollY == 0
        }
    }

    /**
     * getContentIfNotHandled yields each event's content only once. A repeated delivery or an
     * unlisted type matches no branch and is dropped.
     */
    private fun setupEventsObserver() = runEventsCollector(viewModel) { event ->
        when (val content = event.getContentIfNotHandled()) {
            is NavigationUpClicked -> onBackPressed()
            is MailToClicked -> openEmailClient(content.url)
            is PhoneUrlClicked -> openDialer(content.url)
            is PdfUrlClicked -> openPdf(content.url)
            is PullToRefreshStopRequested -> binding.ptrAtArticleActivity.isRefreshing = false
            is AuthorizedArticleUrlAcquired -> binding.webViewAtArticleActivity.loadUrl(content.url)
            is DeepLink -> proceedToDeepLink(content)
            is ShareArticleRequested -> shareArticle(content.articleUrl)
            is ArticleRequested -> openAnotherArticle(content)
            is RecipeDetailsRequestedWithRecipeId -> openRecipe(content)
        }
    }

    private fun openAnotherArticle(payload: ArticleRequested) {
        start(this, payload.url)
    }

    private fun openRecipe(payload: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(this, payload)
    }

    private fun proceedToDeepLink(deepLink: DeepLink) {
        Timber.d("Intercepted deep link: $deepLink")
        deepLink.goTo(this)
    }

    private fun loadArticlePage(showProgress: Boolean) {
        // Throws if the activity was started without the article extra. See start.
        viewModel.loadArticle(intent.getStringExtra("com.oblera.ship_ARTICLE_URL")!!, showProgress)
    }

    /**
     * If no app can handle the mailto or tel URL, the error is logged and nothing else happens.
     * The same applies to openDialer.
     */
    private fun openEmailClient(url: String) =
        try { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url))) } catch (e: ActivityNotFoundException) { Timber.e(e) }

    private fun openDialer(url: String) =
        try { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url))) } catch (e: ActivityNotFoundException) { Timber.e(e) }

    /**
     * Tries an external PDF viewer first. If none is installed, the PDF URL is encoded and opened
     * in this WebView through the Google Docs viewer instead.
     */
    private fun openPdf(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
        }.run {
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                binding.webViewAtArticleActivity.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
            }
        }
    }

    /**
     * Shares the URL as plain text through the system chooser, titled with the share string.
     */
    private fun shareArticle(articleUrl: String) =
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.action_share))
            .setText(articleUrl)
            .startChooser()

    /**
     * Walks back through the WebView's history before leaving the activity. The toolbar navigation
     * button and NavigationUpClicked both go through here.
     */
    override fun onBackPressed() {
        when {
            binding.webViewAtArticleActivity.canGoBack() -> binding.webViewAtArticleActivity.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
