/*
 * Declares typed view references for the fragment_weight layout and two bindable slots: a
 * WeightViewModel and a shared StartWeightPlanViewModel. Static factories inflate or bind that
 * layout, each ending in ViewDataBinding's inflateInternal or bind with R.layout.fragment_weight.
 * The setters are abstract and left to a concrete subclass. The getters return whatever was last
 * stored, or null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.WeightPicker;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel;

public abstract class FragmentWeightBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuidelineAtWeightFragment;

  @NonNull
  public final TextView headlineAtWeightFragment;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView iconViewAtWeightFragment;

  @NonNull
  public final TextView infoLabelAtWeightFragment;

  @NonNull
  public final LinearLayout infoSectionAtWeightFragment;

  @NonNull
  public final Button nextButtonAtWeightFragment;

  @NonNull
  public final WeightPicker weightPickerAtWeightFragment;

  /**
   * Held separately from mViewModel, so the layout can read both models; null until
   * setSharedViewModel stores it.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  /**
   * Null until setViewModel stores it.
   */
  @Bindable
  protected WeightViewModel mViewModel;

  /**
   * Every view argument is stored as-is in a final field. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuidelineAtWeightFragment, TextView headlineAtWeightFragment,
      Guideline horizontalCenterGuideline, ImageView iconViewAtWeightFragment,
      TextView infoLabelAtWeightFragment, LinearLayout infoSectionAtWeightFragment,
      Button nextButtonAtWeightFragment, WeightPicker weightPickerAtWeightFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuidelineAtWeightFragment = centerGuidelineAtWeightFragment;
    this.headlineAtWeightFragment = headlineAtWeightFragment;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.iconViewAtWeightFragment = iconViewAtWeightFragment;
    this.infoLabelAtWeightFragment = infoLabelAtWeightFragment;
    this.infoSectionAtWeightFragment = infoSectionAtWeightFragment;
    this.nextButtonAtWeightFragment = nextButtonAtWeightFragment;
    this.weightPickerAtWeightFragment = weightPickerAtWeightFragment;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable WeightViewModel viewModel);

  @Nullable
  public WeightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. Its default
   * value is {@code DataBindingUtil.getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, null, false, component);
  }

  public static FragmentWeightBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object. Its default
   * value is {@code DataBindingUtil.getDefaultComponent()}.
   */
  @Deprecated
  public static FragmentWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_weight layout.
    return (FragmentWeightBinding)bind(component, view, R.layout.fragment_weight);
  }
}
