/*
 * Contracts between the blog post screen, its presenter and its repository. The presenter drives
 * the view's setup and its switching between progress, error and content, and the repository
 * supplies cookies before the page loads.
 */
package se.ixdazo.viktklubb.features.social.blogs.post

import io.reactivex.Completable

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.BasePresenter

interface MeetingPlacesBlogPostMvp {
  interface View {
    fun setupSwitcher()

    fun setupToolbar(title: String)

    fun setupPullToRefresh()

    fun setupWebView()

    fun showProgressView(show: Boolean)

    fun showErrorView(localizedException: LocalizedException)

    fun showContentView()

    fun loadUrl(url: String)

    fun setPullToRefreshRefreshing(refreshing: Boolean)
  }

  interface Presenter : BasePresenter {
    fun setupView()

    fun syncCookies()

    fun refresh()

    fun provideModel(): MeetingPlacesBlogPostModel

    fun onPageFinishedLoading(url: String)
  }

  interface Repository : BaseLegacyRepository {
    fun getCookies(): Completable

    fun clearCookies()
  }
}
