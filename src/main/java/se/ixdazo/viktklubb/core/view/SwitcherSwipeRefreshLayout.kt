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

    fun init(scrollableView: View) {
        this.scrollableView = scrollableView

        // 24dp converted to pixels for this screen, e.g. 72px at density 3.0.
        val endOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24.0f,
            resources.displayMetrics
        ).toInt()

        // The spinner does not scale and travels from 0 down to endOffset.
        setProgressViewOffset(false, 0, endOffset)
        with(ViewUtils) {
            defaultPullToRefreshSetup(this@SwitcherSwipeRefreshLayout, null)
        }
    }

    fun init(scrollableView: View, onRefresh: () -> Unit) {
        init(scrollableView)
        setOnRefreshListener { onRefresh() }
    }

    /**
     * Dropping the view and the refresh callback on detach stops the layout from keeping them
     * alive.
     */
    override fun onDetachedFromWindow() {
        scrollableView = null
        setOnRefreshListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Refresh can start only when the scrollable view is missing, not visible, or already at its
     * top; -1 checks upward scrolling.
     */
    override fun canChildScrollUp(): Boolean = scrollableView?.takeIf {
        it.visibility == View.VISIBLE
    }?.let {
        ViewCompat.canScrollVertically(scrollableView!!, -1)
    } ?: false
}
