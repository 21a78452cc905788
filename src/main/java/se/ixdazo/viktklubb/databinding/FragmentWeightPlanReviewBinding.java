/*
 * Declares the bound views and the two view-model variables of the weight-plan review layout,
 * along with static ways to inflate or bind that layout. The constructor receives the views and
 * keeps them in final fields. The view models sit in protected @Bindable fields that are assigned
 * through setters a subclass must implement. Every inflate and bind overload ends in
 * ViewDataBinding's own inflate or bind for R.layout.fragment_weight_plan_review; overloads
 * without a component pass the default one.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel;
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView;

/**
 * Abstract: instances come from inflate or bind, which produce the concrete binding for this
 * layout.
 */
public abstract class FragmentWeightPlanReviewBinding extends ViewDataBinding {
  @NonNull
  public final WeightPlanDetailsTableView detailsTableAtWeightPlanReviewFragment;

  @NonNull
  public final ErrorView errorViewAtProfileFragment;

  @NonNull
  public final TextView info2LabelAtWeightPlanReviewFragment;

  @NonNull
  public final KeepWeightPlanBasicsView keepWeightBasicsAtWeightPlanReviewFragment;

  @NonNull
  public final LoseWeightPlanBasicsView loseWeightBasicsAtWeightPlanReviewFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtProfileFragment;

  @NonNull
  public final Button startButtonAtWeightPlanReviewFragment;

  /**
   * Read by getSharedViewModel; only subclass setters assign it, so it stays null until one is
   * called.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  @Bindable
  protected WeightPlanReviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed to the base
   * class. Each view argument must be the matching view from the inflated layout.
   */
  protected FragmentWeightPlanReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightPlanDetailsTableView detailsTableAtWeightPlanReviewFragment,
      ErrorView errorViewAtProfileFragment, TextView info2LabelAtWeightPlanReviewFragment,
      KeepWeightPlanBasicsView keepWeightBasicsAtWeightPlanReviewFragment,
      LoseWeightPlanBasicsView loseWeightBasicsAtWeightPlanReviewFragment,
      ProgressIndicatorView progressBarAtProfileFragment, Button startButtonAtWeightPlanReviewFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTableAtWeightPlanReviewFragment = detailsTableAtWeightPlanReviewFragment;
    this.errorViewAtProfileFragment = errorViewAtProfileFragment;
    this.info2LabelAtWeightPlanReviewFragment = info2LabelAtWeightPlanReviewFragment;
    this.keepWeightBasicsAtWeightPlanReviewFragment = keepWeightBasicsAtWeightPlanReviewFragment;
    this.loseWeightBasicsAtWeightPlanReviewFragment = loseWeightBasicsAtWeightPlanReviewFragment;
    this.progressBarAtProfileFragment = progressBarAtProfileFragment;
    this.startButtonAtWeightPlanReviewFragment = startButtonAtWeightPlanReviewFragment;
  }

  /**
   * Abstract so the subclass can record the change in its own dirty state and request a rebind.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setViewModel(@Nullable WeightPlanReviewViewModel viewModel);

  @Nullable
  public WeightPlanReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeightPlanReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil as default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPlanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated unattached and without
    // layout params from a parent.
    return ViewDataBinding.<FragmentWeightPlanReviewBinding>inflateInternal(inflater, R.layout.fragment_weight_plan_review, null, false, component);
  }

  @NonNull
  public static FragmentWeightPlanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the overload above, but the caller picks the parent and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPlanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightPlanReviewBinding>inflateInternal(inflater, R.layout.fragment_weight_plan_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightPlanReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightPlanReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (FragmentWeightPlanReviewBinding)bind(component, view, R.layout.fragment_weight_plan_review);
  }
}
