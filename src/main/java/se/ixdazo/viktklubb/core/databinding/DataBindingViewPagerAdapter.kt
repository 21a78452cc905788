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
    // One id per fragment for the adapter's life: a fragment submitted again keeps its id (and so
    // its tag in the fragment manager); the first list gets 0, 1, ... as positions would.
    private val itemIds = HashMap<TabFragment, Long>()

    override fun getItem(position: Int) = pages[position]
    override fun getCount() = pages.size
    override fun getPageTitle(position: Int) = getItem(position).tabTitle
    override fun getItemId(position: Int): Long = itemIds.getValue(pages[position])
    override fun getItemPosition(`object`: Any): Int = pages.indexOf(`object`).takeIf { it >= 0 } ?: POSITION_NONE

    /**
     * The given list is stored as is and fully replaces the old pages: a page still in it is kept,
     * a new one is created and a dropped one is detached.
     */
    fun submitPages(pages: List<TabFragment>) {
        pages.forEach { itemIds.getOrPut(it) { itemIds.size.toLong() } }
        this.pages = pages
        notifyDataSetChanged()
    }

}
