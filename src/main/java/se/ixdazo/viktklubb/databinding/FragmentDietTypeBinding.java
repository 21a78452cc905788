/*
 * Declares the view references and the view-model slot for the fragment_diet_type layout, plus
 * static factories that build a binding either by inflating that layout or by wrapping a view
 * already inflated from it. The layout-specific subclass passes the views it found to the
 * protected constructor and implements setViewModel. Each factory overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding.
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

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentDietTypeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView headlineAtDietTypeFragment;

  @NonNull
  public final ImageView iconViewAtDietTypeFragment;

  @NonNull
  public final Button kcalRestrictedDietButtonAtPickWeightPlanTypeFragment;

  @NonNull
  public final TextView kcalRestrictedDietLabelAtPickWeightPlanTypeFragment;

  @NonNull
  public final Button regularDietButtonAtPickWeightPlanTypeFragment;

  @NonNull
  public final TextView regularDietLabelAtPickWeightPlanTypeFragment;

  /**
   * Read by getViewModel and by the subclass whenever a button is clicked; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  /**
   * The subclass pulls these arguments out of its mapped view array in this order.
   * _localFieldCount is the number of observable slots the subclass tracks, which is zero for this
   * layout.
   */
  protected FragmentDietTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, TextView headlineAtDietTypeFragment,
      ImageView iconViewAtDietTypeFragment, Button kcalRestrictedDietButtonAtPickWeightPlanTypeFragment,
      TextView kcalRestrictedDietLabelAtPickWeightPlanTypeFragment,
      Button regularDietButtonAtPickWeightPlanTypeFragment,
      TextView regularDietLabelAtPickWeightPlanTypeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.headlineAtDietTypeFragment = headlineAtDietTypeFragment;
    this.iconViewAtDietTypeFragment = iconViewAtDietTypeFragment;
    this.kcalRestrictedDietButtonAtPickWeightPlanTypeFragment = kcalRestrictedDietButtonAtPickWeightPlanTypeFragment;
    this.kcalRestrictedDietLabelAtPickWeightPlanTypeFragment = kcalRestrictedDietLabelAtPickWeightPlanTypeFragment;
    this.regularDietButtonAtPickWeightPlanTypeFragment = regularDietButtonAtPickWeightPlanTypeFragment;
    this.regularDietLabelAtPickWeightPlanTypeFragment = regularDietLabelAtPickWeightPlanTypeFragment;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; passing null makes later
   * button clicks do nothing.
   */
  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDietTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDietTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentDietTypeBinding>inflateInternal(inflater, R.layout.fragment_diet_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDietTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDietTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<FragmentDietTypeBinding>inflateInternal(inflater, R.layout.fragment_diet_type, null, false, component);
  }

  public static FragmentDietTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDietTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_diet_type; the result is cast to this type.
    return (FragmentDietTypeBinding)bind(component, view, R.layout.fragment_diet_type);
  }
}
