/*
 * Declares the statistics page's view references and its view-model slot, leaving setViewModel and
 * the binding logic to a subclass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatisticsPageBinding extends ViewDataBinding {

    @NonNull
    public final se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressBarAtStatisticsPageFragment;

    @NonNull
    public final se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout ptrAtStatisticsPageFragment;

    @NonNull
    public final android.widget.ScrollView scrollViewAtStatisticsPageFragment;

    /**
     * Written by the subclass's setViewModel; null until it is set.
     */
    protected se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel mViewModel;

    /**
     * Receives nine views, including two line charts and their headers, but keeps fields only for
     * the progress indicator, the swipe-refresh layout and the scroll view.
     */
    protected FragmentStatisticsPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button activityLoggingStatsButtonAtStatisticsPageFragment
        , android.widget.Button foodLoggingStatsButtonAtStatisticsPageFragment
        , se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressBarAtStatisticsPageFragment
        , se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout ptrAtStatisticsPageFragment
        , android.widget.ScrollView scrollViewAtStatisticsPageFragment
        , com.github.mikephil.charting.charts.LineChart statisticsCardLog
        , se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 statisticsCardLogHeader
        , com.github.mikephil.charting.charts.LineChart statisticsCardWeight
        , se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 statisticsCardWeightHeader
        ) {
        // _localFieldCount sizes the base class's table of observed values for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarAtStatisticsPageFragment = progressBarAtStatisticsPageFragment;
        this.ptrAtStatisticsPageFragment = ptrAtStatisticsPageFragment;
        this.scrollViewAtStatisticsPageFragment = scrollViewAtStatisticsPageFragment;
    }
    /**
     * Subclasses store the view model and schedule a rebind here; null is accepted.
     */
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel viewModel);
}
