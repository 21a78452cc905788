/*
 * Hosts a blog post in a WebView, switching between progress, error and content views as the
 * presenter directs. onCreate builds the model from the launching intent's URL, or restores it
 * from saved state, then wires up a repository and a presenter. The presenter calls back into the
 * setup methods here before cookies are synced and the page is loaded. Page-finished events,
 * pull-to-refresh and the error view's retry all route back to the presenter, and
 * onSaveInstanceState stores the model so the URL survives recreation.
 */
package se.ixdazo.viktklubb.features.social.blogs.post

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.extensions.setup
import se.ixdazo.viktklubb.core.network.MeetingPlacesWebViewClientClient
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView
import se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout
import se.ixdazo.viktklubb.core.view.error.ErrorView

class MeetingPlacesBlogPostActivity : BaseAppCompatActivity(), MeetingPlacesBlogPostMvp.View {
  companion object {
    /**
     * Launches the screen with the post URL in an extra, which onCreate requires on first
     * creation.
     */
    fun start(activity: Activity, blogPostUrl: String) {
      activity.startActivity(
        Intent(activity, MeetingPlacesBlogPostActivity::class.java)
          .putExtra("com.oblera.ship_blog_post_url", blogPostUrl)
      )
    }
  }

  /**
   * Set in setupSwitcher, so any show call made before presenter.setupView would fail on an
   * uninitialized property.
   */
  private lateinit var switcher: Switcher

  private lateinit var presenter: MeetingPlacesBlogPostMvp.Presenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(no.oblera.vektklubb.R.layout.activity_meeting_places_blog_post)

    val model =
      if (savedInstanceState == null) {
        // The !! makes a launch without the URL extra fail here, so start is the expected entry
        // point.
        val blogPostUrl = intent.getStringExtra("com.oblera.ship_blog_post_url")!!
        MeetingPlacesBlogPostModel(blogPostUrl)
      } else {
        savedInstanceState.getSerializable("com.oblera.ship_presentation_model") as MeetingPlacesBlogPostModel
      }

    val repository = MeetingPlacesBlogPostRepository(this)
    presenter = MeetingPlacesBlogPostPresenter(this, repository, model)
    // setupView must come first, because syncCookies immediately shows the progress view through
    // switcher.
    presenter.setupView()
    presenter.syncCookies()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putSerializable("com.oblera.ship_presentation_model", presenter.provideModel())
  }

  override fun setupSwitcher() {
    switcher =
      Switcher.Builder(this)
        .addContentView(findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity))
        .addErrorView(findViewById<ErrorView>(R.id.errorViewAtMeetingPlacesBlogsFeedActivity))
        .addProgressView(findViewById<ProgressIndicatorView>(R.id.progressViewAtMeetingPlacesBlogsFeedActivity))
        .build()

    val errorView = findViewById<ErrorView>(R.id.errorViewAtMeetingPlacesBlogsFeedActivity)
    // Retry only reloads the URL; it does not run the cookie sync again.
    errorView.onActionClicked = { presenter.refresh() }
  }

  override fun setupToolbar(title: String) {
    findViewById<Toolbar>(R.id.toolbar).title = title
    findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(no.oblera.vektklubb.R.drawable.ic_arrow_back_24dp)
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
  }

  override fun setupPullToRefresh() {
    val swipeRefreshLayout =
      findViewById<SwitcherSwipeRefreshLayout>(R.id.ptrAtMeetingPlacesBlogsFeedActivity)
    val webView = findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity)
    // The swipe layout is initialised with the WebView, and a pull reloads the post through the
    // presenter.
    swipeRefreshLayout.init(webView) { presenter.refresh() }
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun setupWebView() {
    // Finished loads are reported by URL, so the presenter can decide when to reveal the content
    // view.
    val webViewClient = MeetingPlacesWebViewClientClient(this, object : MeetingPlacesWebViewClientClient.PageFinishedListener {
      override fun onPageFinished(url: String) {
        presenter.onPageFinishedLoading(url)
      }
    })
    findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity).setup(webViewClient)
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
    findViewById<ErrorView>(R.id.errorViewAtMeetingPlacesBlogsFeedActivity).handleException(
      localizedException
    )
  }

  override fun showContentView() {
    switcher.showContentView()
  }

  override fun loadUrl(url: String) {
    findViewById<WebView>(R.id.webViewAtMeetingPlacesBlogsFeedActivity).loadUrl(url)
  }

  override fun setPullToRefreshRefreshing(refreshing: Boolean) {
    // The presenter resets this only after a blog entry page finishes loading.
    findViewById<SwitcherSwipeRefreshLayout>(R.id.ptrAtMeetingPlacesBlogsFeedActivity).isRefreshing =
      refreshing
  }
}
