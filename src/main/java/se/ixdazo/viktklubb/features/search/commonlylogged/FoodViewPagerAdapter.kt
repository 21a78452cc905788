/*
 * Supplies the two tabs of the commonly-logged pager: foodstuffs at index 0 and recipes at index
 * 1. Titles and fragments sit in parallel collections read by the same position, so they must keep
 * the same order and length. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page
 * reach the resumed state.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class FoodViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), KoinComponent {

    /**
     * Resolved lazily by Koin, but first read while pageTitles is built in the constructor.
     */
    private val res: ContextResourcesProvider by inject()

    val pageTitles: Array<String> = arrayOf(
            res.getString(R.string.tab_search_foodstuffs),
            res.getString(R.string.tab_search_recipes)
    )

    /**
     * Both fragments are created once with the adapter, and getItem hands back these same
     * instances.
     */
    private val pages: List<Fragment> = listOf(
            CommonlyLoggedFoodstuffsFragment(),
            CommonlyLoggedRecipesFragment()
    )

    /**
     * A position outside 0..1 throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

}
