/*
 * Declares typed handles for the views of the weight-logging screen layout and the bound
 * view-model variable. Static factories either inflate that layout or wrap a view already inflated
 * from it. Each factory ends in the data-binding library, which returns the concrete subclass.
 * Callers then hand that subclass a LogWeightViewModel through setViewModel, and it keeps the
 * views in step with the model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.compose.components.TipWithButtonView;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.WeightPicker;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel;

/**
 * Abstract so that the binding logic lives in the subclass; the seven view fields are final and
 * set once in the constructor, so they stay valid for the life of the binding.
 */
public abstract class ActivityLogWeightBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtLogWeightActivity;

  @NonNull
  public final WeightPicker kgPickerAtLogWeightActivity;

  @NonNull
  public final ProgressIndicatorView progressAtLogWeightActivity;

  @NonNull
  public final Button registerButtonAtLogWeightActivity;

  @NonNull
  public final ConstraintLayout rootViewAtLogWeightActivity;

  @NonNull
  public final TipWithButtonView tipAtLogWeightActivity;

  @NonNull
  public final Toolbar toolbarAtLogWeightActivity;

  /**
   * Read by getViewModel and by the subclass on each rebind; it only changes through setViewModel.
   */
  @Bindable
  protected LogWeightViewModel mViewModel;

  protected ActivityLogWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorViewAtLogWeightActivity, WeightPicker kgPickerAtLogWeightActivity,
      ProgressIndicatorView progressAtLogWeightActivity, Button registerButtonAtLogWeightActivity,
      ConstraintLayout rootViewAtLogWeightActivity, TipWithButtonView tipAtLogWeightActivity,
      Toolbar toolbarAtLogWeightActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtLogWeightActivity = errorViewAtLogWeightActivity;
    this.kgPickerAtLogWeightActivity = kgPickerAtLogWeightActivity;
    this.progressAtLogWeightActivity = progressAtLogWeightActivity;
    this.registerButtonAtLogWeightActivity = registerButtonAtLogWeightActivity;
    this.rootViewAtLogWeightActivity = rootViewAtLogWeightActivity;
    this.tipAtLogWeightActivity = tipAtLogWeightActivity;
    this.toolbarAtLogWeightActivity = toolbarAtLogWeightActivity;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted and leaves the views
   * with null or zero values.
   */
  public abstract void setViewModel(@Nullable LogWeightViewModel viewModel);

  @Nullable
  public LogWeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the subclass rejects a null component, so
    // that default must be set before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_log_weight, adding it to root only when attachToRoot is true; the cast
    // holds because that layout id maps to this binding class.
    return (ActivityLogWeightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and has no parent layout
    // parameters.
    return (ActivityLogWeightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_weight, null, false, component);
  }

  public static ActivityLogWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_log_weight instead of inflating a new one.
    return (ActivityLogWeightBinding)bind(component, view, R.layout.activity_log_weight);
  }
}
