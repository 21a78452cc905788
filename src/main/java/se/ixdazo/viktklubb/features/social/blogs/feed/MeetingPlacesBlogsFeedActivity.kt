/*
 * Shows the meeting-place blogs web app in a WebView, with a switcher that moves between the page,
 * a progress view and an error view. The activity only builds views and passes events on; the
 * presenter decides what to show. On creation the presenter first has the view wire up the
 * switcher, toolbar, WebView and pull-to-refresh, then syncs cookies, which leads to the URL load.
 * Page-finished callbacks from the WebView client and refresh gestures flow back into the
 * presenter.
 */
package se.ixdazo.viktklubb.features.social.blogs.feed

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar

import no.oblera.vektklubb.R

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.extensions.setup
import se.ixdazo.viktklubb.core.network.MeetingPlacesWebViewClientClient
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView
import se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout
import se.ixdazo.viktklubb.core.view.error.ErrorView

class MeetingPlacesBlogsFeedActivity : BaseAppCompatActivity(), MeetingPlacesBlogsFeedMvp.View {

    companion object {}

    private lateinit var switcher: Switcher
    private lateinit var presenter: MeetingPlacesBlogsFeedMvp.Presenter

    /**
     * Views are looked up lazily on first access, so none may be touched before setContentView in
     * onCreate has run.
     */
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val ptrAtMeetingPlacesBlogsFeedActivity: SwitcherSwipeRefreshLayout by lazy { findViewById(R.id.ptrAtMeetingPlacesBlogsFeedActivity) }
    private val webViewAtMeetingPlacesBlogsFeedActivity: WebView by lazy { findViewById(R.id.webViewAtMeetingPlacesBlogsFeedActivity) }
    private val errorViewAtMeetingPlacesBlogsFeedActivity: ErrorView by lazy { findViewById(R.id.errorViewAtMeetingPlacesBlogsFeedActivity) }
    private val progressViewAtCommentsActivity: ProgressIndicatorView by lazy { findViewById(R.id.progressViewAtCommentsActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_places_blogs_feed)

        // setupView must come before syncCookies, because syncCookies calls showProgressView,
        // which needs the lateinit switcher that setupSwitcher assigns.
        presenter = MeetingPlacesBlogsFeedPresenter(this, MeetingPlacesBlogsFeedRepository(this))
        presenter.setupView()
        presenter.syncCookies()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen view is tracked each time the activity comes
        // back to the foreground, not only on creation.
        presenter.trackScreen()
    }

    override fun setupSwitcher() {
        this.switcher = Switcher.Builder(this)
            .addContentView(webViewAtMeetingPlacesBlogsFeedActivity)
            .addErrorView(errorViewAtMeetingPlacesBlogsFeedActivity)
            .addProgressView(progressViewAtCommentsActivity)
            .build()

        // The error view's action retries the whole cookie sync rather than just reloading the
        // page.
        errorViewAtMeetingPlacesBlogsFeedActivity.onActionClicked = {
            presenter.syncCookies()
        }
    }

    override fun setupToolbar(title: String) {
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun setupPullToRefresh() {
        // A swipe reloads the URL through the presenter, and the spinner is cleared only when a
        // page matching the list path finishes loading.
        ptrAtMeetingPlacesBlogsFeedActivity.init(webViewAtMeetingPlacesBlogsFeedActivity) {
            presenter.refresh()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView() {
        // The client reports each finished page URL to the presenter, which decides whether the
        // content view should appear.
        val client = MeetingPlacesWebViewClientClient(this, object : MeetingPlacesWebViewClientClient.PageFinishedListener {
            override fun onPageFinished(url: String) { presenter.onPageFinishedLoading(url) } })
        webViewAtMeetingPlacesBlogsFeedActivity.setup(client)
    }

    override fun showProgressView(show: Boolean) {
        if (show) {
            switcher.showProgressViewImmediately()
        } else {
            switcher.showProgressView()
        }
    }

    override fun showErrorView(localizedException: LocalizedException) {
        switcher.showErrorView()
        errorViewAtMeetingPlacesBlogsFeedActivity.handleException(localizedException)
    }

    override fun showContentView() {
        switcher.showContentView()
    }

    override fun loadUrl(url: String) {
        webViewAtMeetingPlacesBlogsFeedActivity.loadUrl(url)
    }

    override fun setPullToRefreshRefreshing(refreshing: Boolean) {
        ptrAtMeetingPlacesBlogsFeedActivity.isRefreshing = refreshing
    }
}
