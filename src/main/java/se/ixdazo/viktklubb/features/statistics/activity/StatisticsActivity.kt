/*
 * Hosts the statistics screen. onCreate builds a StatisticsPresenter over a StatisticsRepository,
 * and the presenter's setupView calls back here to wire the toolbar, a five-page ViewPager of
 * StatisticsPageFragment instances, and the tabs. Lifecycle callbacks are forwarded to the
 * presenter: event-bus registration follows resume and pause, analytics are logged on each resume,
 * and network calls are unsubscribed on destroy.
 */
package se.ixdazo.viktklubb.features.statistics.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.R as ViewR
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageFragment

class StatisticsActivity : TransparentNavigationActivity(), StatisticsMvp.View {
    override fun getRootView(): ViewGroup =
        findViewById<LinearLayout>(ViewR.id.rootAtStatisticsActivity)
    /**
     * Assigned in onCreate, which runs before the resume, pause and destroy callbacks that use it.
     */
    lateinit var presenter: StatisticsMvp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics)

        presenter = StatisticsPresenter(this, StatisticsRepository(this))
        presenter.setupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribeNetworkCalls()
    }

    override fun onResume() {
        super.onResume()
        presenter.registerToEventBus()
        presenter.logScreenAnalytics()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterFromEventBus()
    }

    override fun setupToolbar() {
        findViewById<Toolbar>(ViewR.id.toolbarAtStatisticsActivity).setNavigationOnClickListener { finish() }
    }

    override fun setupViewPager(pageTitleProvider: StatisticsMvp.PageTitleProvider) {
        // Each page's fragment is built from the month count the presenter maps its position to;
        // for example, position 1 gives 3 months.
        findViewById<ViewPager>(ViewR.id.viewPager).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment =
                    StatisticsPageFragment.getInstance(presenter.getMonthsCount(position))

            // Must stay in step with the presenter's mappings: positions 0 to 3 have their own
            // cases, and position 4 takes the fallback.
            override fun getCount(): Int = 5

            override fun getPageTitle(position: Int): CharSequence? = pageTitleProvider.provideTitle(position)
        }
    }

    override fun setupTabs() {
        // setupView calls this after setupViewPager, so the adapter and its titles already exist
        // when the tabs are built from the pager.
        findViewById<TabLayout>(ViewR.id.tabs).setupWithViewPager(findViewById<ViewPager>(ViewR.id.viewPager))
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, StatisticsActivity::class.java)
            activity.startActivityForResult(intent, RequestCodes.STATISTICS)
        }

        fun start(fragment: Fragment) {
            // Does nothing if the fragment is detached, and the result comes back to the fragment
            // under RequestCodes.STATISTICS.
            fragment.activity?.let {
                val intent = Intent(it, StatisticsActivity::class.java)
                fragment.startActivityForResult(intent, RequestCodes.STATISTICS)
            }
        }
    }
}
