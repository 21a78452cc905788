/*
 * Drives the blogs feed screen. It sets up the view, clears and refetches cookies before loading
 * the web app URL, and shows the content once the expected page has loaded. Errors from the cookie
 * fetch reach the error view as localized exceptions.
 */
package se.ixdazo.viktklubb.features.social.blogs.feed

import kotlin.text.contains

import no.oblera.vektklubb.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackFeedScreenView
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.AbstractPresenter

import timber.log.Timber

class MeetingPlacesBlogsFeedPresenter(
    val view: MeetingPlacesBlogsFeedMvp.View,
    val repository: MeetingPlacesBlogsFeedMvp.Repository
) : AbstractPresenter(), MeetingPlacesBlogsFeedMvp.Presenter, KoinComponent {

    private val tracking: Tracking by inject()

    override fun setupView() {
        view.setupSwitcher()
        view.setupToolbar(repository.getString(R.string.screen_title_blogs))
        view.setupWebView()
        view.setupPullToRefresh()
    }

    override fun trackScreen() {
        tracking.trackFeedScreenView()
    }

    override fun syncCookies() {
        view.showProgressView(true)
        repository.clearCookies()
        // The progress view is shown and the old cookies are cleared before the fetch, so the URL
        // loads only after new cookies arrive. On failure the page is never loaded.
        registerNetworkCallSubscription(repository.getCookies().subscribe({
            view.loadUrl(BuildVariants.meetingPlacesWebAppUrl)
        }) { e ->
            Timber.e(e)
            view.showErrorView(repository.getLocalizedException(e))
        })
    }

    override fun refresh() {
        view.loadUrl(BuildVariants.meetingPlacesWebAppUrl)
    }

    override fun onPageFinishedLoading(url: String) {
        // If a finished URL lacks this path, the switcher stays where it was and the
        // pull-to-refresh spinner keeps running.
        if(url.contains("motesplatsen/app/blog/news/list/recent")) {
            view.showContentView()
            view.setPullToRefreshRefreshing(false)
        }
    }
}
