/*
 * Supplies the favourites pager with two fixed pages, recipes at index 0 and foodstuffs at index
 * 1, and pageTitles keeps the same order. Each tab's presented item count is stored in a nullable
 * field. allTabsLoaded is true only once both fields are set, and resetLoadedStatus returns both
 * to null.
 */
package se.ixdazo.viktklubb.features.search.favourites

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class FavouritesViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), KoinComponent {

    var foodstuffsPresented: Int? = null
    var recipesPresented: Int? = null
    private val res: ContextResourcesProvider by inject()

    /**
     * Read while the adapter is being constructed, so Koin must already be able to supply
     * ContextResourcesProvider at that point.
     */
    val pageTitles = arrayOf(
        res.getString(R.string.tab_search_recipes),
        res.getString(R.string.tab_search_foodstuffs)
    )

    private val pages = listOf<Fragment>(
        FavouriteRecipesFragment(),
        FavouriteFoodstuffsFragment()
    )

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = pageTitles[position]

    val allTabsLoaded: Boolean
        get() = foodstuffsPresented != null && recipesPresented != null

    fun resetLoadedStatus() {
        foodstuffsPresented = null
        recipesPresented = null
    }
}
