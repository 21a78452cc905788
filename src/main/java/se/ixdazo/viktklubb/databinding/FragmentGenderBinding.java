/*
 * Declares the gender screen's typed view fields and its StartWeightPlanViewModel variable, and
 * offers static factories that inflate or bind layout fragment_gender through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). setViewModel
 * is left abstract; the subclass implementation stores mViewModel and schedules a rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentGenderBinding extends ViewDataBinding {
  public final Guideline centerGuideline;

  public final Button femaleButtonAtGenderFragment;

  public final TextView headlineAtGenderFragment;

  public final ImageView iconViewAtDietTypeFragment;

  public final Button maleButtonAtGenderFragment;

  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves. Each view argument
   * is stored exactly as the subclass cast it from its bindings array.
   */
  protected FragmentGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, Button femaleButtonAtGenderFragment,
      TextView headlineAtGenderFragment, ImageView iconViewAtDietTypeFragment,
      Button maleButtonAtGenderFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.femaleButtonAtGenderFragment = femaleButtonAtGenderFragment;
    this.headlineAtGenderFragment = headlineAtGenderFragment;
    this.iconViewAtDietTypeFragment = iconViewAtDietTypeFragment;
    this.maleButtonAtGenderFragment = maleButtonAtGenderFragment;
  }

  /**
   * Implementations must both store the model and schedule a rebind; the base class does neither.
   */
  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root view is unattached, and the caller must
    // add it, for example by returning it as a fragment's view.
    return ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_gender, null, false, component);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when that view came from
    // fragment_gender.
    return (FragmentGenderBinding)bind(component, view, se.ixdazo.viktklubb.R.layout.fragment_gender);
  }
}
