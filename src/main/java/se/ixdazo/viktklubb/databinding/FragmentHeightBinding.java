/*
 * Declares the typed binding for the fragment_height layout, where a height is chosen on a
 * MaterialNumberPicker and confirmed with a button. It keeps final references to the guideline,
 * headline, icon, button, picker and unit label. It also holds a StartWeightPlanViewModel variable
 * that a subclass's setViewModel stores before it rebinds. Instances come from the inflate and
 * bind factories, each of which passes this layout's resource id to ViewDataBinding.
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

@SuppressWarnings("unchecked")
public abstract class FragmentHeightBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView headlineAtHeightFragment;

  @NonNull
  public final ImageView iconViewAtHeightFragment;

  @NonNull
  public final Button nextButtonAtHeightFragment;

  @NonNull
  public final MaterialNumberPicker numberPickerAtHeightFragment;

  @NonNull
  public final TextView unitLabelAtHeightFragment;

  /**
   * Subclasses read this while binding, and getViewModel returns it. It stays null until
   * setViewModel is called.
   */
  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  /**
   * The view references are set once here and stay final. _localFieldCount sizes the base class's
   * table of watched observables.
   */
  protected FragmentHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, TextView headlineAtHeightFragment, ImageView iconViewAtHeightFragment,
      Button nextButtonAtHeightFragment, MaterialNumberPicker numberPickerAtHeightFragment,
      TextView unitLabelAtHeightFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.headlineAtHeightFragment = headlineAtHeightFragment;
    this.iconViewAtHeightFragment = iconViewAtHeightFragment;
    this.nextButtonAtHeightFragment = nextButtonAtHeightFragment;
    this.numberPickerAtHeightFragment = numberPickerAtHeightFragment;
    this.unitLabelAtHeightFragment = unitLabelAtHeightFragment;
  }

  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. The implementation of this layout requires that
    // component to provide NumberPickerBindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned unattached and root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHeightBinding>inflateInternal(inflater, R.layout.fragment_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no parent layout parameters.
    return ViewDataBinding.<FragmentHeightBinding>inflateInternal(inflater, R.layout.fragment_height, null, false, component);
  }

  public static FragmentHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_height and narrows it to this
    // type.
    return (FragmentHeightBinding)bind(component, view, R.layout.fragment_height);
  }
}
