/*
 * Contract between the statistics screen and its presenter: the presenter drives view setup in
 * three steps, maps tab positions to month counts, and supplies tab titles through
 * PageTitleProvider.
 */
package se.ixdazo.viktklubb.features.statistics.activity

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.features.BasePresenter

interface StatisticsMvp {
    interface View {
        fun setupToolbar()
        fun setupViewPager(pageTitleProvider: PageTitleProvider)
        fun setupTabs()
    }

    interface Presenter : BasePresenter {
        fun logScreenAnalytics()
        fun setupView()
        fun getMonthsCount(position: Int) : Int
    }

    interface Repository : BaseLegacyRepository

    interface PageTitleProvider {
        fun provideTitle(position: Int): String
    }
}
