/*
 * Holds typed references to the views of the keep-weight-pace layout and two bindable view-model
 * slots. The views include text labels, an error view, a guideline, an icon, a next button and a
 * progress indicator. The screen's own KeepWeightPaceViewModel sits beside a
 * StartWeightPlanViewModel held in the shared slot. Every static inflate and bind factory ends in
 * the library's inflateInternal or bind call for R.layout.fragment_keep_weight_pace and casts the
 * result. Callers create the binding through a factory and then supply both models through the
 * abstract setters.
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
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel;

public abstract class FragmentKeepWeightPaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeightLabelAtKeepWeightPaceFragment;

  @NonNull
  public final ErrorView errorViewAtKeepWeightPaceFragment;

  @NonNull
  public final TextView headlineAtKeepWeightPaceFragment;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView iconViewAtKeepWeightPaceFragment;

  @NonNull
  public final TextView kcalLabelAtKeepWeightPaceFragment;

  @NonNull
  public final Button nextButtonAtKeepWeightPaceFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtKeepWeightPaceFragment;

  @NonNull
  public final TextView warningWeightLabelAtKeepWeightPaceFragment;

  /**
   * Null until setViewModel is called; getViewModel returns the last value stored by the subclass
   * setter.
   */
  @Bindable
  protected KeepWeightPaceViewModel mViewModel;

  /**
   * Typed as StartWeightPlanViewModel rather than a type specific to this screen, so whatever
   * instance is passed in is the one bindings read.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  /**
   * The views are stored in argument order. Several are TextView, so passing them in a different
   * order would compile yet wire the wrong label to each field. _localFieldCount is passed through
   * for the subclass's observable fields.
   */
  protected FragmentKeepWeightPaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentWeightLabelAtKeepWeightPaceFragment,
      ErrorView errorViewAtKeepWeightPaceFragment, TextView headlineAtKeepWeightPaceFragment,
      Guideline horizontalCenterGuideline, ImageView iconViewAtKeepWeightPaceFragment,
      TextView kcalLabelAtKeepWeightPaceFragment, Button nextButtonAtKeepWeightPaceFragment,
      ProgressIndicatorView progressBarAtKeepWeightPaceFragment,
      TextView warningWeightLabelAtKeepWeightPaceFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeightLabelAtKeepWeightPaceFragment = currentWeightLabelAtKeepWeightPaceFragment;
    this.errorViewAtKeepWeightPaceFragment = errorViewAtKeepWeightPaceFragment;
    this.headlineAtKeepWeightPaceFragment = headlineAtKeepWeightPaceFragment;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.iconViewAtKeepWeightPaceFragment = iconViewAtKeepWeightPaceFragment;
    this.kcalLabelAtKeepWeightPaceFragment = kcalLabelAtKeepWeightPaceFragment;
    this.nextButtonAtKeepWeightPaceFragment = nextButtonAtKeepWeightPaceFragment;
    this.progressBarAtKeepWeightPaceFragment = progressBarAtKeepWeightPaceFragment;
    this.warningWeightLabelAtKeepWeightPaceFragment = warningWeightLabelAtKeepWeightPaceFragment;
  }

  /**
   * Abstract because storing the model must also mark it changed and schedule a rebind, which the
   * implementing subclass handles.
   */
  public abstract void setViewModel(@Nullable KeepWeightPaceViewModel viewModel);

  @Nullable
  public KeepWeightPaceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the StartWeightPlanViewModel slot.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Delegates with DataBindingUtil's current default component, so a default configured elsewhere
   * applies here as well.
   */
  @NonNull
  public static FragmentKeepWeightPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed unchanged to inflateInternal, and the cast assumes the
   * inflated layout yields this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentKeepWeightPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKeepWeightPaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_keep_weight_pace, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must attach the returned root view
   * and supply its layout params.
   */
  @NonNull
  public static FragmentKeepWeightPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepWeightPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentKeepWeightPaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_keep_weight_pace, null, false, component);
  }

  /**
   * For a view already inflated from fragment_keep_weight_pace; it uses the default component.
   */
  public static FragmentKeepWeightPaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_keep_weight_pace.
   */
  @Deprecated
  public static FragmentKeepWeightPaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeepWeightPaceBinding)bind(component, view, R.layout.fragment_keep_weight_pace);
  }
}
