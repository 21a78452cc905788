/*
 * Shows three recipe tabs (featured, the user's own, favorites) in a swipeable pager linked to a
 * tab strip. onCreateView binds the views, and onViewCreated then attaches the adapter, the page
 * listener, the event observer and the tabs. Every page gets the event origin from this fragment's
 * arguments. The adapter records the page currently shown, so a repeated tap on navigation tab 1
 * can scroll that page to the top.
 */
package se.ixdazo.viktklubb.features.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesFragment
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesFragment
import se.ixdazo.viktklubb.features.recipes.user.UserRecipesFragment

class RecipesFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel gives the host activity's instance, which other fragments in that
     * activity share.
     */
    private val sharedViewModel: NavigationViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_recipes_pager, container, false)
        // These lateinit fields are read by onViewCreated and the event observer, so they must be
        // set here before either runs.
        viewPagerAtRecipesFragment = v.findViewById(R.id.viewPagerAtRecipesFragment)
        tabsAtRecipesFragment = v.findViewById(R.id.tabsAtRecipesFragment)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses childFragmentManager because the pages are nested inside this fragment.
        viewPagerAtRecipesFragment.adapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAtRecipesFragment.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Fires on each page change, from swipes or tab taps, but not for the page shown
            // first.
            override fun onPageSelected(position: Int) {
                // announce that a screen with scrolling content has been opened
                EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollScreenOpened())
            }
        })
        setupEventObservers()
        setupTabs()
    }

    private fun setupTabs() {
        tabsAtRecipesFragment.setupWithViewPager(viewPagerAtRecipesFragment)
    }

    private fun setupEventObservers() {
        runEventsCollector(sharedViewModel) {
            // peekContent reads the event without consuming it, and setHandled is called only when
            // this fragment acts on it; events for other tab positions are left untouched.
            when (val content = it.peekContent()) {
                is NavigationTabTappedAgain ->
                    if (content.tabPosition == 1) { // 1 = recipes tab
                        it.setHandled()
                        // scroll the pager's active fragment to top
                        (viewPagerAtRecipesFragment.adapter as? ViewPagerAdapter)
                            ?.currentFragment?.let {
                                it.smoothScrollToTop()
                            }
                    }
            }
        }
    }

    private lateinit var viewPagerAtRecipesFragment: ViewPager
    private lateinit var tabsAtRecipesFragment: TabLayout

    private inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, 1) {

        var currentFragment: RecipesPageFragment? = null

        /**
         * Read once when the adapter is built in onViewCreated; throws if the fragment has no
         * arguments or no origin entry.
         */
        private val origin = requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!

        /**
         * Any position above 1 yields favorites, matching getPageTitle, and each new page gets its
         * own copy of the origin bundle.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = when (position) {
                0 -> FeaturedRecipesFragment()
                1 -> UserRecipesFragment()
                else -> FavoriteRecipesFragment()
            }
            fragment.arguments = Bundle().apply {
                putParcelable(
                    "com.oblera.ship_event_origin",
                    origin
                )
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> getString(R.string.tab_featured_recipes)
            1 -> getString(R.string.tab_user_recipes) // my recipes
            else -> getString(R.string.tab_favorite_recipes)
        }

        /**
         * Must stay in step with the branches of getItem and getPageTitle, which cover positions
         * 0, 1 and 2.
         */
        override fun getCount() = 3

        /**
         * The pager calls this as the shown page changes; every page fragment must implement
         * RecipesPageFragment or the cast throws.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            if (currentFragment != item) currentFragment = (item as RecipesPageFragment)
            super.setPrimaryItem(container, position, item)
        }
    }
}
