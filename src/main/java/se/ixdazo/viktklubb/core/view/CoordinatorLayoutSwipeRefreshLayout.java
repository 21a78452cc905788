/*
 * A pull-to-refresh container that asks a separately supplied view, rather than its direct child,
 * whether it can still scroll up, and so decides whether a downward drag starts a refresh. init
 * stores that view, places the spinner below the action bar and applies the app's shared refresh
 * styling. Detaching clears the view and the listener, so init must run again after reattaching
 * for gating and callbacks to return.
 */
package se.ixdazo.viktklubb.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixdazo.viktklubb.utils.ViewUtils;

public class CoordinatorLayoutSwipeRefreshLayout extends SwipeRefreshLayout {
  private View scrollableView;

  public CoordinatorLayoutSwipeRefreshLayout(Context context) {
    super(context);
  }

  public CoordinatorLayoutSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Sets up the progress offset and the default pull-to-refresh look.
   *
   * @param scrollableView view whose upward scrollability canChildScrollUp reports while it is not null and visible
   */
  public void init(View scrollableView) {
    this.scrollableView = scrollableView;

    // The spinner comes to rest at 24dp plus the theme's action bar height when the theme defines
    // one. For example, at density 2 with a 56dp bar this gives 48 + 112 = 160 px.
    int offsetInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

    TypedValue tv = new TypedValue();
    if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
      offsetInPx += actionBarSize;
    }

    setProgressViewOffset(false, 0, offsetInPx);

    ViewUtils.INSTANCE.defaultPullToRefreshSetup(this, null);
  }

  public void init(View scrollableView, OnRefreshListener refreshListener) {
    init(scrollableView);
    setOnRefreshListener(refreshListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    scrollableView = null;
    setOnRefreshListener(null);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean canChildScrollUp() {
    // With no view or a hidden one, the content counts as being at its top, so any downward pull
    // may start a refresh.
    if (scrollableView == null || scrollableView.getVisibility() != VISIBLE) {
      return false;
    }
    // A direction of -1 asks whether the content can still move toward its top.
    return ViewCompat.canScrollVertically(scrollableView, -1);
  }
}
