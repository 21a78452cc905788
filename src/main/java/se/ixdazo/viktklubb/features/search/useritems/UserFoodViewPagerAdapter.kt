/*
 * Serves a two-tab pager with recipes at position 0 and foodstuffs at position 1. Titles come from
 * the resource provider, which is injected through Koin. The two nullable counters record whether
 * each tab has reported; allTabsLoaded checks both, and resetLoadedStatus clears them.
 */
package se.ixdazo.viktklubb.features.search.useritems

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class UserFoodViewPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    KoinComponent {

    var foodstuffsPresented: Int? = null
    var recipesPresented: Int? = null

    private val res: ContextResourcesProvider by inject()

    /**
     * The title order must match the order of pages. Reading res here resolves the injection while
     * the adapter is being constructed.
     */
    val pageTitles: Array<String> =
        arrayOf(
            res.getString(R.string.tab_search_recipes),
            res.getString(R.string.tab_search_foodstuffs)
        )

    /**
     * Both fragments are created once with the adapter, and every getItem call returns the same
     * instance.
     */
    private val pages: List<Fragment> = listOf(
        UserRecipesFragment(),
        UserFoodstuffsFragment()
    )

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }

    /**
     * A reported count of 0 still counts as loaded; only null means a tab has not reported yet.
     */
    val allTabsLoaded: Boolean
        get() = foodstuffsPresented != null && recipesPresented != null

    fun resetLoadedStatus() {
        foodstuffsPresented = null
        recipesPresented = null
    }
}
