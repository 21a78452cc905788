/*
 * Declares typed access to the seven views of R.layout.activity_start_waist_change and a
 * StartWaistChangeViewModel slot. The views are an error view, a number picker with a unit label,
 * a progress indicator, a register button, a toolbar and the root ConstraintLayout. The static
 * inflate and bind helpers create or attach that layout, using either the default component from
 * DataBindingUtil or a given one, and cast the result to this type. A concrete subclass must
 * implement setViewModel and fill the fields through the protected constructor.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel;

public abstract class ActivityStartWaistChangeBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtStartWeightChangeActivity;

  /**
   * Number picker from the MaterialNumberPicker library; unitLabelAtChangeStartWaist is the
   * separate TextView next to it.
   */
  @NonNull
  public final MaterialNumberPicker numberPickerAtChangeStartWaist;

  /**
   * Progress indicator held here so the owning screen or subclass can show or hide it.
   */
  @NonNull
  public final ProgressIndicatorView progressAtStartWeightChangeActivity;

  @NonNull
  public final Button registerButtonAtStartWaistChangeActivity;

  @NonNull
  public final ConstraintLayout rootViewAtStartWaistChangeActivity;

  @NonNull
  public final Toolbar toolbarAtStartWaistChangeActivity;

  @NonNull
  public final TextView unitLabelAtChangeStartWaist;

  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns it as stored,
   * possibly null.
   */
  @Bindable
  protected StartWaistChangeViewModel mViewModel;

  /**
   * The constructor receives the views in alphabetical order of field name, so a subclass must
   * pass its casts in that same order.
   */
  protected ActivityStartWaistChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorViewAtStartWeightChangeActivity,
      MaterialNumberPicker numberPickerAtChangeStartWaist,
      ProgressIndicatorView progressAtStartWeightChangeActivity,
      Button registerButtonAtStartWaistChangeActivity,
      ConstraintLayout rootViewAtStartWaistChangeActivity,
      Toolbar toolbarAtStartWaistChangeActivity, TextView unitLabelAtChangeStartWaist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtStartWeightChangeActivity = errorViewAtStartWeightChangeActivity;
    this.numberPickerAtChangeStartWaist = numberPickerAtChangeStartWaist;
    this.progressAtStartWeightChangeActivity = progressAtStartWeightChangeActivity;
    this.registerButtonAtStartWaistChangeActivity = registerButtonAtStartWaistChangeActivity;
    this.rootViewAtStartWaistChangeActivity = rootViewAtStartWaistChangeActivity;
    this.toolbarAtStartWaistChangeActivity = toolbarAtStartWaistChangeActivity;
    this.unitLabelAtChangeStartWaist = unitLabelAtChangeStartWaist;
  }

  /**
   * Subclasses decide whether storing the view model also marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable StartWaistChangeViewModel viewModel);

  @Nullable
  public StartWaistChangeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to root.
   */
  @NonNull
  public static ActivityStartWaistChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWaistChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStartWaistChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_waist_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root must be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static ActivityStartWaistChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWaistChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStartWaistChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_waist_change, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component instead of inflating
   * a new one.
   */
  public static ActivityStartWaistChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartWaistChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view comes from activity_start_waist_change.
    return (ActivityStartWaistChangeBinding)bind(component, view, R.layout.activity_start_waist_change);
  }
}
