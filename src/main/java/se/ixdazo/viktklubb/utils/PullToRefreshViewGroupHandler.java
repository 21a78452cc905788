/*
 * Enables pull-to-refresh only while the body is scrolled to its top (scrollY 0), rechecked on
 * every scroll change it is registered for.
 */
package se.ixdazo.viktklubb.utils;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshViewGroupHandler implements ViewTreeObserver.OnScrollChangedListener {

    private SwipeRefreshLayout pullToRefresh;
    private ViewGroup body;

    public PullToRefreshViewGroupHandler(ViewGroup body, SwipeRefreshLayout pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        this.body = body;
    }

    @Override
    public void onScrollChanged() {
        // Any offset from the top disables the refresh gesture, so scrolling back up is not taken
        // as a refresh.
        if (body.getScrollY() == 0) {
            pullToRefresh.setEnabled(true);
        } else {
            pullToRefresh.setEnabled(false);
        }
    }
}
