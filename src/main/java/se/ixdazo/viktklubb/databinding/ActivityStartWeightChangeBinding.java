/*
 * Abstract binding for the activity_start_weight_change layout. It holds final references to six
 * views and a bindable StartWeightChangeViewModel field that a subclass fills through
 * setViewModel. Its static inflate and bind factories pass the layout id, plus either the default
 * binding component or a given one, to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component fetch the default component and delegate to the deprecated overloads that
 * take one.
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
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.WeightPicker;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel;

public abstract class ActivityStartWeightChangeBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtStartWeightChangeActivity;

  @NonNull
  public final WeightPicker kgPickerAtStartWeightChangeActivity;

  @NonNull
  public final ProgressIndicatorView progressAtStartWeightChangeActivity;

  @NonNull
  public final Button registerButtonAtStartWeightChangeActivity;

  @NonNull
  public final ConstraintLayout rootViewAtStartWeightChangeActivity;

  @NonNull
  public final Toolbar toolbarAtStartWeightChangeActivity;

  @Bindable
  protected StartWeightChangeViewModel mViewModel;

  /**
   * The subclass supplies the views already found in the layout. _localFieldCount sets how many
   * observed holders the base class tracks.
   */
  protected ActivityStartWeightChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorViewAtStartWeightChangeActivity, WeightPicker kgPickerAtStartWeightChangeActivity,
      ProgressIndicatorView progressAtStartWeightChangeActivity,
      Button registerButtonAtStartWeightChangeActivity, ConstraintLayout rootViewAtStartWeightChangeActivity,
      Toolbar toolbarAtStartWeightChangeActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtStartWeightChangeActivity = errorViewAtStartWeightChangeActivity;
    this.kgPickerAtStartWeightChangeActivity = kgPickerAtStartWeightChangeActivity;
    this.progressAtStartWeightChangeActivity = progressAtStartWeightChangeActivity;
    this.registerButtonAtStartWeightChangeActivity = registerButtonAtStartWeightChangeActivity;
    this.rootViewAtStartWeightChangeActivity = rootViewAtStartWeightChangeActivity;
    this.toolbarAtStartWeightChangeActivity = toolbarAtStartWeightChangeActivity;
  }

  /**
   * Implemented by the generated subclass, which also stores the value in mViewModel and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable StartWeightChangeViewModel viewModel);

  @Nullable
  public StartWeightChangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartWeightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component registered for the app, and may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWeightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning: when it is true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ActivityStartWeightChangeBinding>inflateInternal(inflater, R.layout.activity_start_weight_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartWeightChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWeightChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new views are not added to any parent.
    return ViewDataBinding.<ActivityStartWeightChangeBinding>inflateInternal(inflater, R.layout.activity_start_weight_change, null, false, component);
  }

  public static ActivityStartWeightChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartWeightChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast relies on the layout id passed in,
    // activity_start_weight_change.
    return (ActivityStartWeightChangeBinding)bind(component, view, R.layout.activity_start_weight_change);
  }
}
