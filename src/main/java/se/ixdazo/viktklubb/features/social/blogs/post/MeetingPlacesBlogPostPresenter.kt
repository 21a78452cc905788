/*
 * Drives the blog post screen: setupView configures the view parts in order, and syncCookies
 * clears and fetches cookies before loading the post URL. Page-finished callbacks then decide when
 * loading counts as done.
 */
package se.ixdazo.viktklubb.features.social.blogs.post

import no.oblera.vektklubb.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.AbstractPresenter

import timber.log.Timber

class MeetingPlacesBlogPostPresenter(
  val view: MeetingPlacesBlogPostMvp.View,
  val repository: MeetingPlacesBlogPostMvp.Repository,
  val model: MeetingPlacesBlogPostModel,
) : AbstractPresenter(), MeetingPlacesBlogPostMvp.Presenter, KoinComponent {

  private val tracking: Tracking by inject()

  override fun setupView() {
    view.setupSwitcher()
    view.setupToolbar(repository.getString(R.string.screen_title_meeting_places_blogs))
    view.setupWebView()
    view.setupPullToRefresh()
  }

  /**
   * Only a successful cookie fetch loads the post; a failure is logged and shown as a localized
   * error. The subscription is registered with the base presenter.
   */
  override fun syncCookies() {
    view.showProgressView(true)
    repository.clearCookies()
    val disposable =
      repository
        .getCookies()
        .subscribe(
          {
            view.loadUrl(model.blogPostUrl)
          },
          { error ->
            Timber.e(error)
            view.showErrorView(repository.getLocalizedException(error))
          }
        )
    registerNetworkCallSubscription(disposable)
  }

  /**
   * Reloads the page without syncing cookies again.
   */
  override fun refresh() {
    view.loadUrl(model.blogPostUrl)
  }

  override fun provideModel(): MeetingPlacesBlogPostModel {
    return model
  }

  override fun onPageFinishedLoading(url: String) {
    // Pages whose URL lacks this path leave the progress view and the refresh spinner unchanged.
    if (url.contains("motesplatsen/app/blog/news/entry")) {
      view.showContentView()
      view.setPullToRefreshRefreshing(false)
    }
  }
}
