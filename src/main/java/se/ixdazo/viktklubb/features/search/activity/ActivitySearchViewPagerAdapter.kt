/*
 * Serves two fixed fragment pages, cardio at position 0 and strength at 1. It also keeps per-query
 * state that the activity fills in: tab titles and how many results each tab presented.
 */
package se.ixdazo.viktklubb.features.search.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ActivitySearchViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Null means the tab has not reported for the current query; resetLoadedStatus sets both back
     * to null.
     */
    var cardioActivitiesPresented: Int? = null
    var strengthActivitiesPresented: Int? = null
    /**
     * Titles start empty, so tabs show blank labels until results arrive.
     */
    val pageTitles = arrayOf("", "")

    private val pages = listOf<Fragment>(
        CardioActivitySearchResultsFragment(),
        StrengthActivitySearchResultsFragment()
    )

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    fun getAllTabsLoaded() = cardioActivitiesPresented != null && strengthActivitiesPresented != null

    fun resetLoadedStatus() {
        cardioActivitiesPresented = null
        strengthActivitiesPresented = null
    }
}
