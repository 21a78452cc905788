/*
 * Declares typed access to the root view and the view model slot of
 * R.layout.activity_report_foodstuff. Its static helpers inflate or bind that layout and return
 * the result cast to this type. A concrete subclass supplies setViewModel, and getViewModel
 * returns whatever that subclass stored.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel;

public abstract class ActivityReportFoodstuffBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the layout, set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout rootViewAtReportFoodstuffActivity;

  /**
   * Protected so the subclass's setViewModel can write it directly.
   */
  @Bindable
  protected ReportFoodstuffViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass will register.
   */
  protected ActivityReportFoodstuffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootViewAtReportFoodstuffActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootViewAtReportFoodstuffActivity = rootViewAtReportFoodstuffActivity;
  }

  public abstract void setViewModel(@Nullable ReportFoodstuffViewModel viewModel);

  @Nullable
  public ReportFoodstuffViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil; root supplies layout parameters, and
   * attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityReportFoodstuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFoodstuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReportFoodstuffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_foodstuff, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityReportFoodstuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportFoodstuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReportFoodstuffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_foodstuff, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityReportFoodstuffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportFoodstuffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_report_foodstuff.
    return (ActivityReportFoodstuffBinding)bind(component, view, R.layout.activity_report_foodstuff);
  }
}
