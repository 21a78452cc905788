/*
 * Supplies two fixed tabs, foodstuff results at position 0 and recipe results at position 1, with
 * titles filled in from outside through pageTitles.
 */
package se.ixdazo.viktklubb.features.search.food

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FoodSearchViewPagerAdapter(
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages: List<Fragment> =
        listOf(
            FoodstuffSearchResultsFragment(),
            RecipeSearchResultsFragment(),
        )
    val pageTitles = arrayOf("", "")
    /**
     * Null means the tab has not reported yet; allTabsLoaded is true only once both counts are
     * set, and resetLoadedStatus clears them for a new load.
     */
    var foodstuffsPresented: Int? = null
    var recipesPresented: Int? = null

    override fun getItem(position: Int) = pages[position]

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    val allTabsLoaded get() =
        foodstuffsPresented != null &&
            recipesPresented != null

    fun resetLoadedStatus() {
        foodstuffsPresented = null
        recipesPresented = null
    }
}
