/*
 * Sets up the toolbar, logs the screen view through the injected tracking, and loads calorie
 * trends from the repository. It passes either the data or the error to the view.
 */
package se.ixdazo.viktklubb.features.profile.overview.activitylogging

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackActivityStatisticsScreenView
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.ActivityLoggingOverviewMvp

class ActivityLoggingOverviewPresenter(
    val view: ActivityLoggingOverviewMvp.View,
    private val repository: ActivityLoggingOverviewMvp.Repository
) : AbstractPresenter(), ActivityLoggingOverviewMvp.Presenter, KoinComponent {

    /**
     * The tracking object is resolved lazily from Koin on first use.
     */
    private val tracking: Tracking by inject()

    override fun setupView() {
        view.setupToolbar()
    }

    override fun logScreenAnalytics() {
        tracking.trackActivityStatisticsScreenView()
    }

    override fun loadData() {
        val disposable = repository.loadData()
            .subscribe({ data ->
                view.loadViews(data)
            }, {
                view.showErrors(it)
            })

        // The request is registered with the base presenter, which the activity asks to
        // unsubscribe in onDestroy.
        registerNetworkCallSubscription(disposable)
    }
}
