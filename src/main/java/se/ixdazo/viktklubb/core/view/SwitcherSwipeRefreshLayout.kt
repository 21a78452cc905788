/*
 * A swipe-to-refresh container whose pull gesture depends on a given scrollable view, not on its
 * own child. init stores that view and an optional refresh callback. Detaching clears both from
 * the layout, and attaching restores them from the saved copies. init must therefore run before
 * refreshing can work.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import se.ixdazo.viktklubb.utils.ViewUtils

class SwitcherSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var scrollableView: View? = null
    private var initScrollableView: View? = null
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    fun init(scrollableView: View) {
        this.scrollableView = scrollableView
        this.initScrollableView = scrollableView

        // 24dp converted to pixels, e.g. 48 at density 2.0.
        val endOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24.0f,
            resources.displayMetrics
        ).toInt()

        setProgressViewOffset(false, 0, endOffset)
        with(ViewUtils) {
            defaultPullToRefreshSetup(this@SwitcherSwipeRefreshLayout, null)
        }
    }

    fun init(scrollableView: View, onRefresh: () -> Unit) {
        init(scrollableView)
        refreshListener = SwipeRefreshLayout.OnRefreshListener { onRefresh() }
        setOnRefreshListener(refreshListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restored from the copy because onDetachedFromWindow sets scrollableView to null.
        scrollableView = initScrollableView
        refreshListener?.let { setOnRefreshListener(it) }
    }

    /**
     * The view and the refresh callback are dropped on detach and set again on reattach.
     */
    override fun onDetachedFromWindow() {
        scrollableView = null
        setOnRefreshListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Reports that the child can scroll up only for a set, visible view that can still scroll
     * toward its top (direction -1); otherwise false lets the pull start.
     */
    override fun canChildScrollUp(): Boolean = scrollableView?.takeIf {
        it.visibility == View.VISIBLE
    }?.let {
        ViewCompat.canScrollVertically(scrollableView!!, -1)
    } ?: false
}
