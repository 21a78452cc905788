/*
 * Declares typed view references and a StartWeightPlanViewModel slot for the fragment_waist
 * layout, plus static factories that inflate or bind that layout. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_waist. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used. The concrete subclass supplies
 * setViewModel and the update logic.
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

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentWaistBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionAtWaistFragment;

  @NonNull
  public final TextView headlineAtWaistFragment;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView iconViewAtWaistFragment;

  @NonNull
  public final Button nextButtonAtWaistFragment;

  @NonNull
  public final MaterialNumberPicker numberPickerAtWaistFragment;

  @NonNull
  public final TextView unitLabelAtWaistFragment;

  /**
   * Written only by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 1.
   */
  protected FragmentWaistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionAtWaistFragment, TextView headlineAtWaistFragment,
      Guideline horizontalCenterGuideline, ImageView iconViewAtWaistFragment,
      Button nextButtonAtWaistFragment, MaterialNumberPicker numberPickerAtWaistFragment,
      TextView unitLabelAtWaistFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionAtWaistFragment = descriptionAtWaistFragment;
    this.headlineAtWaistFragment = headlineAtWaistFragment;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.iconViewAtWaistFragment = iconViewAtWaistFragment;
    this.nextButtonAtWaistFragment = nextButtonAtWaistFragment;
    this.numberPickerAtWaistFragment = numberPickerAtWaistFragment;
    this.unitLabelAtWaistFragment = unitLabelAtWaistFragment;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. Its default
   * value is {@code DataBindingUtil.getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentWaistBinding>inflateInternal(inflater, R.layout.fragment_waist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. Its default
   * value is {@code DataBindingUtil.getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to anything.
    return ViewDataBinding.<FragmentWaistBinding>inflateInternal(inflater, R.layout.fragment_waist, null, false, component);
  }

  public static FragmentWaistBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. Its default
   * value is {@code DataBindingUtil.getDefaultComponent()}.
   */
  @Deprecated
  public static FragmentWaistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_waist layout.
    return (FragmentWaistBinding)bind(component, view, R.layout.fragment_waist);
  }
}
