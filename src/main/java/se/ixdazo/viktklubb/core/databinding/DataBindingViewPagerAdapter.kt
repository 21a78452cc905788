package se.ixdazo.viktklubb.core.databinding

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import se.ixdazo.viktklubb.core.view.TabFragment

/**
 * By default only the visible page's fragment is resumed; the others stay started.
 */
class DataBindingViewPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fragmentManager, behavior) {

    private var pages: List<TabFragment> = emptyList()

    override fun getItem(position: Int) = pages[position]
    override fun getCount() = pages.size
    override fun getPageTitle(position: Int) = getItem(position).tabTitle

    /**
     * The given list is stored as is and fully replaces the old pages, so every page is treated as
     * changed.
     */
    fun submitPages(pages: List<TabFragment>) {
        this.pages = pages
        notifyDataSetChanged()
    }

}
