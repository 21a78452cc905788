/*
 * Swipe-to-refresh container whose pull gesture is gated by a separately registered scrollable
 * view instead of its direct child. setupView supplies that view and the refresh listener. Before
 * that call, and after the layout detaches from its window, canChildScrollUp returns false, so no
 * child blocks the pull.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import se.ixdazo.viktklubb.utils.ViewUtils

class CollapsingToolbarSwipeRefreshLayout : SwipeRefreshLayout{
	private var scrollableView : View? = null

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	private fun init(){
		// Sets the spinner's resting offset to 24dp from the top, converted to pixels for the
		// current screen density.
		setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
		ViewUtils.defaultPullToRefreshSetup(this, null)
	}

	fun setupView(scrollableView: View, refreshListener : OnRefreshListener){
		this.scrollableView = scrollableView
		setOnRefreshListener(refreshListener)
	}

	/**
	 * Clears the view and listener on detach so the layout no longer holds them; setupView must
	 * run again after a reattach.
	 */
	override fun onDetachedFromWindow() {
		scrollableView = null
		setOnRefreshListener(null)
		super.onDetachedFromWindow()
	}

	override fun canChildScrollUp(): Boolean { // Control if refresh can be popped
		scrollableView?.let {
			// A hidden scrollable view never blocks a refresh. A visible one blocks it while it
			// can still scroll toward its top (direction -1).
			return if(it.visibility == View.VISIBLE) {
				ViewCompat.canScrollVertically(scrollableView, -1)
			}else{
				false
			}
		}

		return false
	}
}
