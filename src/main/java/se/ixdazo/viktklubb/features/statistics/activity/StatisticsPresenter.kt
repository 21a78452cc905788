/*
 * Drives the statistics screen: setupView asks the view to build its toolbar, pager and tabs in
 * that order, and hands it a provider that formats tab labels through the repository's string
 * lookup. getMonthsCount and the title provider share one position layout, so each tab's title and
 * page cover the same span.
 */
package se.ixdazo.viktklubb.features.statistics.activity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackBodyStatisticsScreenView
import se.ixdazo.viktklubb.features.AbstractPresenter

class StatisticsPresenter(
        private val view: StatisticsMvp.View,
        val repository: StatisticsMvp.Repository
) : AbstractPresenter(), StatisticsMvp.Presenter, KoinComponent {
    /**
     * Koin resolves this lazily on first use, in logScreenAnalytics.
     */
    private val tracking: Tracking by inject()

    override fun logScreenAnalytics() {
        tracking.trackBodyStatisticsScreenView()
    }

    override fun setupView() {
        view.setupToolbar()
        view.setupViewPager(pageTitleProvider)
        view.setupTabs()
    }

    /**
     * Positions 0 to 3 give 1, 3, 6 and 12; any other position, including 4, falls back to ALL
     * (480).
     */
    override fun getMonthsCount(position: Int): Int =
            when (position) {
                0 -> ONE_MONTH
                1 -> THREE_MONTHS
                2 -> SIX_MONTHS
                3 -> TWELVE_MONTHS
                else -> ALL
            }

    /**
     * Initialized at construction, before setupView can be called, so the view always gets a ready
     * provider.
     */
    private val pageTitleProvider = object : StatisticsMvp.PageTitleProvider {
        override fun provideTitle(position: Int): String {
            return when (position) {
                0 -> repository.getString(R.string.tab_dynamic_logging_statistics_timeframe, "1")
                1 -> repository.getString(R.string.tab_dynamic_logging_statistics_timeframe, "3")
                2 -> repository.getString(R.string.tab_dynamic_logging_statistics_timeframe, "6")
                3 -> repository.getString(R.string.tab_dynamic_logging_statistics_timeframe, "12")
                else -> repository.getString(R.string.tab_title_weight_waist_statistics_all)
            }
        }
    }

    companion object {
        private const val ONE_MONTH = 1
        private const val THREE_MONTHS = 3
        private const val SIX_MONTHS = 6
        private const val TWELVE_MONTHS = 12
        private const val ALL = 480
    }
}
