/*
 * Pull-to-refresh container that decides whether a pull may start from the scroll position of a
 * supplied RecyclerView rather than from its own child. init must run before the first touch
 * check, since recyclerView is lateinit and reading it earlier throws.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import se.ixdazo.viktklubb.utils.ViewUtils

class RecyclerViewSwipeRefreshLayout : SwipeRefreshLayout {
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Also applies the shared pull-to-refresh setup with the given listener.
     */
    fun init(recyclerView: RecyclerView, onRefreshListener: OnRefreshListener?) {
        this.recyclerView = recyclerView
        ViewUtils.defaultPullToRefreshSetup(this, onRefreshListener)
    }

    // Refresh may only start once the list is scrolled to its top
    override fun canChildScrollUp(): Boolean {
        return recyclerView.canScrollVertically(-1)
    }
}
