/*
 * Holds the views of the start-weight-plan layout, which the constructor stores as final non-null
 * fields. These are an error view, a progress indicator, the root ConstraintLayout, five step
 * indicator views inside a LinearLayout, and a transparent toolbar. Subclasses implement
 * setViewModel to store the bindable view model, and getViewModel returns it. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the base bind for
 * activity_start_weight_plan. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class ActivityStartWeightPlanBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final se.ixdazo.viktklubb.features.error.ErrorView errorViewAtStartProgramActivity;

  @NonNull
  public final se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressBarAtStartProgramActivity;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootAtStartWeightPlanActivity;

  @NonNull
  public final View step1IndicatorAtStartProgramActivity;

  @NonNull
  public final View step2IndicatorAtStartProgramActivity;

  @NonNull
  public final View step3IndicatorAtStartProgramActivity;

  @NonNull
  public final View step4IndicatorAtStartProgramActivity;

  @NonNull
  public final View step5IndicatorAtStartProgramActivity;

  @NonNull
  public final LinearLayout stepIndicatorAtStartProgramActivity;

  @NonNull
  public final se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtStartProgramActivity;

  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its observer slots with it.
   */
  protected ActivityStartWeightPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      se.ixdazo.viktklubb.features.error.ErrorView errorViewAtStartProgramActivity,
      se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressBarAtStartProgramActivity,
      androidx.constraintlayout.widget.ConstraintLayout rootAtStartWeightPlanActivity, View step1IndicatorAtStartProgramActivity,
      View step2IndicatorAtStartProgramActivity, View step3IndicatorAtStartProgramActivity,
      View step4IndicatorAtStartProgramActivity, View step5IndicatorAtStartProgramActivity,
      LinearLayout stepIndicatorAtStartProgramActivity,
      se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtStartProgramActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtStartProgramActivity = errorViewAtStartProgramActivity;
    this.progressBarAtStartProgramActivity = progressBarAtStartProgramActivity;
    this.rootAtStartWeightPlanActivity = rootAtStartWeightPlanActivity;
    this.step1IndicatorAtStartProgramActivity = step1IndicatorAtStartProgramActivity;
    this.step2IndicatorAtStartProgramActivity = step2IndicatorAtStartProgramActivity;
    this.step3IndicatorAtStartProgramActivity = step3IndicatorAtStartProgramActivity;
    this.step4IndicatorAtStartProgramActivity = step4IndicatorAtStartProgramActivity;
    this.step5IndicatorAtStartProgramActivity = step5IndicatorAtStartProgramActivity;
    this.stepIndicatorAtStartProgramActivity = stepIndicatorAtStartProgramActivity;
    this.toolbarAtStartProgramActivity = toolbarAtStartProgramActivity;
  }

  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartWeightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWeightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding already typed for this layout; component may be null.
    return ViewDataBinding.<ActivityStartWeightPlanBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.activity_start_weight_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartWeightPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWeightPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is left detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityStartWeightPlanBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.activity_start_weight_plan, null, false, component);
  }

  @NonNull
  public static ActivityStartWeightPlanBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartWeightPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_start_weight_plan layout; the base bind
    // is looked up for that layout id and the cast narrows its result.
    return (ActivityStartWeightPlanBinding) bind(component, view, se.ixdazo.viktklubb.R.layout.activity_start_weight_plan);
  }
}
