/*
 * Defines the contract between the blogs feed screen, its presenter and its repository. The view
 * exposes setup and display operations, the presenter reacts to lifecycle and WebView events, and
 * the repository manages the cookies the web page needs.
 */
package se.ixdazo.viktklubb.features.social.blogs.feed

import io.reactivex.Completable

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.BasePresenter

interface MeetingPlacesBlogsFeedMvp {
    interface View {
        fun setupToolbar(title: String)
        fun setupWebView()
        fun setupPullToRefresh()
        fun setupSwitcher()
        fun showProgressView(show: Boolean)
        fun showErrorView(localizedException: LocalizedException)
        fun showContentView()
        fun loadUrl(url: String)
        fun setPullToRefreshRefreshing(refreshing: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setupView()
        fun trackScreen()
        fun onPageFinishedLoading(url: String)
        fun syncCookies()
        fun refresh()
    }

    interface Repository : BaseLegacyRepository {
        /**
         * Completes once the cookies are fetched, and reports failure through the Completable's
         * error path.
         */
        fun getCookies(): Completable
        fun clearCookies()
    }
}
