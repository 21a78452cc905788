/*
 * Draws one bullet for each ViewPager page and gives the current page's bullet a distinct tint.
 * setupWithViewPager builds the bullets once from the adapter's count, then listens for page
 * changes and retints them. Each bullet is a square whose side is this view's layout_height, read
 * once at construction.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getDimension

class PageIndicatorView : LinearLayout {

    constructor(context: Context) : super(context) { init(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    private var indicatorSize: Int = 0
    private fun init(context: Context, attrs: AttributeSet? = null) {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height)).also {
            // Without attributes, the WRAP_CONTENT constant is used as the default bullet size.
            indicatorSize = it.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.recycle()
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        // The bullets reflect the page count at the moment of this call. With no adapter, no
        // bullets are built, and setSelected then loops over zero children.
        viewPager.adapter?.let {
            build(it.count)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setSelected(position)
            }
        })
    }

    private fun build(pages: Int) {
        // Removing the old bullets first means a second build does not append to the existing
        // ones.
        removeAllViews()
        for (i in 0 until pages) {
            addView(getPageIndicator())
        }
        // The first bullet is marked, not the pager's current item.
        setSelected(0)
    }

    private fun setSelected(pageIndex: Int) {
        for (i in 0 until childCount) {
            // Every bullet is retinted on each change. For example, with 3 bullets and pageIndex
            // 1, bullets 0 and 2 get the default color and bullet 1 gets the selected color.
            val color = ContextCompat.getColor(context, if (i == pageIndex) R.color.page_indicator_logbook_selected else R.color.page_indicator_logbook_default)
            getChildAt(i).backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    private fun getPageIndicator(): View {
        return View(context).apply {
            layoutParams = LayoutParams(indicatorSize, indicatorSize).apply {
                marginEnd = context.getDimension(R.dimen.margin_tiny)
            }
            // The drawable gives only the bullet's shape; its color comes later from the
            // background tint set in setSelected.
            background = ContextCompat.getDrawable(context, R.drawable.page_indicator_bullet)!!
        }
    }
}
