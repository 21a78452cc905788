/*
 * Gives typed access to the activity summary screen's layout: a root linear layout holding a
 * toolbar and a vertical recycler view, plus a nullable view model. The inflate overloads build a
 * new tree from activity_activity_summary, and bind wraps a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take it.
 * The three view references are final and never reassigned after the constructor. Assigning a
 * model and applying it to views is left to the subclass through setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel;

public abstract class ActivityActivitySummaryBinding extends ViewDataBinding {
  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtActivitySummaryActivity;

  @NonNull
  public final LinearLayout rootViewAtActivitySummaryActivity;

  @NonNull
  public final Toolbar toolbarAtActivitySummaryActivity;

  @Bindable
  protected ActivitySummaryViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree and the number of observable local
   * fields it tracks. These go to ViewDataBinding before the view fields are set.
   */
  protected ActivityActivitySummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultVerticalRecyclerView recyclerViewAtActivitySummaryActivity,
      LinearLayout rootViewAtActivitySummaryActivity, Toolbar toolbarAtActivitySummaryActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtActivitySummaryActivity = recyclerViewAtActivitySummaryActivity;
    this.rootViewAtActivitySummaryActivity = rootViewAtActivitySummaryActivity;
    this.toolbarAtActivitySummaryActivity = toolbarAtActivitySummaryActivity;
  }

  public abstract void setViewModel(@Nullable ActivitySummaryViewModel viewModel);

  @Nullable
  public ActivitySummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityActivitySummaryBinding>inflateInternal(inflater, R.layout.activity_activity_summary, null, false, component);
  }

  @NonNull
  public static ActivityActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivitySummaryBinding>inflateInternal(inflater, R.layout.activity_activity_summary, root, attachToRoot, component);
  }

  public static ActivityActivitySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivitySummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type,
    // which assumes the view was inflated from activity_activity_summary.
    return (ActivityActivitySummaryBinding)bind(component, view, R.layout.activity_activity_summary);
  }
}
