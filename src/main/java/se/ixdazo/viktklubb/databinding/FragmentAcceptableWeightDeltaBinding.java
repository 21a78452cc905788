/*
 * Exposes the views of the acceptable-weight-delta step as typed fields and holds two view models:
 * a shared one for the weight plan flow and one for this step. Both setters are abstract, so a
 * subclass stores each model and rebinds the views. The getters return whatever was last stored,
 * which is null before that. The static inflate methods build the tree from
 * R.layout.fragment_acceptable_weight_delta, and the bind methods wrap an existing one. Overloads
 * without a component argument use the default binding component.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel;

public abstract class FragmentAcceptableWeightDeltaBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout guideline draws nothing; it is exposed only as a reference for positioning.
   */
  @NonNull
  public final Guideline centerGuidelineAtAcceptableWeightDeltaFragment;

  @NonNull
  public final TextView deltaKgLabelAtAcceptableWeightDeltaFragment;

  @NonNull
  public final TextView headlineAtAcceptableWeightDeltaFragment;

  @NonNull
  public final ImageView iconAtAcceptableWeightDeltaFragment;

  @NonNull
  public final Button nextButtonAtAcceptableWeightDeltaFragment;

  @NonNull
  public final SeekBar seekBarAtAcceptableWeightDeltaFragment;

  /**
   * Has its own setter separate from mViewModel, so either model can be null while the other is
   * set.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected AcceptableWeightDeltaViewModel mViewModel;

  protected FragmentAcceptableWeightDeltaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline centerGuidelineAtAcceptableWeightDeltaFragment,
      TextView deltaKgLabelAtAcceptableWeightDeltaFragment,
      TextView headlineAtAcceptableWeightDeltaFragment,
      ImageView iconAtAcceptableWeightDeltaFragment, Button nextButtonAtAcceptableWeightDeltaFragment,
      SeekBar seekBarAtAcceptableWeightDeltaFragment) {
    // The parent constructor runs first with the observed-field count, before the six view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuidelineAtAcceptableWeightDeltaFragment = centerGuidelineAtAcceptableWeightDeltaFragment;
    this.deltaKgLabelAtAcceptableWeightDeltaFragment = deltaKgLabelAtAcceptableWeightDeltaFragment;
    this.headlineAtAcceptableWeightDeltaFragment = headlineAtAcceptableWeightDeltaFragment;
    this.iconAtAcceptableWeightDeltaFragment = iconAtAcceptableWeightDeltaFragment;
    this.nextButtonAtAcceptableWeightDeltaFragment = nextButtonAtAcceptableWeightDeltaFragment;
    this.seekBarAtAcceptableWeightDeltaFragment = seekBarAtAcceptableWeightDeltaFragment;
  }

  /**
   * Implementations store the shared model and schedule a rebind; null is accepted.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Independent of setSharedViewModel; setting one does not set or clear the other field.
   */
  public abstract void setViewModel(@Nullable AcceptableWeightDeltaViewModel viewModel);

  @Nullable
  public AcceptableWeightDeltaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAcceptableWeightDeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component, which supplies the layout's adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptableWeightDeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters.
    return ViewDataBinding.<FragmentAcceptableWeightDeltaBinding>inflateInternal(inflater, R.layout.fragment_acceptable_weight_delta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptableWeightDeltaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptableWeightDeltaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentAcceptableWeightDeltaBinding>inflateInternal(inflater, R.layout.fragment_acceptable_weight_delta, null, false, component);
  }

  public static FragmentAcceptableWeightDeltaBinding bind(@NonNull View view) {
    // Uses the default binding component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcceptableWeightDeltaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_acceptable_weight_delta, whose layout
    // id selects the binding class.
    return (FragmentAcceptableWeightDeltaBinding)bind(component, view, R.layout.fragment_acceptable_weight_delta);
  }
}
