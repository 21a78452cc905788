/*
 * Declares the typed handle for the activity_meal_summary layout. It exposes the layout's recycler
 * view, root constraint layout and toolbar as final fields, and holds the MealSummaryViewModel
 * that drives them. Every static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_meal_summary, passing the default binding component when none is
 * given. A concrete subclass implements setViewModel and performs the view updates.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel;

/**
 * Callers hold this abstract type, while inflate and bind return whatever concrete subclass the
 * binding library creates for the layout.
 */
public abstract class ActivityMealSummaryBinding extends ViewDataBinding {
  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtMealSummaryActivity;

  @NonNull
  public final ConstraintLayout rootViewAtMealSummaryActivity;

  @NonNull
  public final Toolbar toolbarAtMealSummaryActivity;

  @Bindable
  protected MealSummaryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks;
   * ActivityMealSummaryBindingImpl passes 2.
   */
  protected ActivityMealSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultVerticalRecyclerView recyclerViewAtMealSummaryActivity,
      ConstraintLayout rootViewAtMealSummaryActivity, Toolbar toolbarAtMealSummaryActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtMealSummaryActivity = recyclerViewAtMealSummaryActivity;
    this.rootViewAtMealSummaryActivity = rootViewAtMealSummaryActivity;
    this.toolbarAtMealSummaryActivity = toolbarAtMealSummaryActivity;
  }

  public abstract void setViewModel(@Nullable MealSummaryViewModel viewModel);

  @Nullable
  public MealSummaryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, and the implementation rejects a null component in its
   * constructor, so a default must be registered first.
   */
  @NonNull
  public static ActivityMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMealSummaryBinding>inflateInternal(inflater, R.layout.activity_meal_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityMealSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMealSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMealSummaryBinding>inflateInternal(inflater, R.layout.activity_meal_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_meal_summary instead of inflating a new one.
   */
  public static ActivityMealSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMealSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMealSummaryBinding)bind(component, view, R.layout.activity_meal_summary);
  }
}
