/*
 * Declares the binding contract for the fragment_goal_pace layout: public final references to
 * twelve views, plus two bindable fields for a GoalPaceViewModel and a GoalPaceSharedViewModel.
 * Static inflate and bind methods build an instance from a LayoutInflater or an existing view.
 * They look up the layout by its resource id and use DataBindingUtil's default component when none
 * is passed. The two setters are abstract, so a concrete subclass stores the view models and
 * decides how they reach the views. The getters only return the stored fields, which stay null
 * until set.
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
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel;
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel;

public abstract class FragmentGoalPaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeightLabelAtGoalPaceFragment;

  @NonNull
  public final ErrorView errorViewAtGoalPaceFragment;

  @NonNull
  public final TextView headlineAtGoalPaceFragment;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView iconViewAtHeightFragment;

  @NonNull
  public final TextView infoLabelAtWeightFragment;

  @NonNull
  public final TextView kcalLabelAtGoalPaceFragment;

  @NonNull
  public final Button nextButtonAtGoalPaceFragment;

  @NonNull
  public final TextView pacePerWeekLabelAtGoalPaceFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtGoalPaceFragment;

  @NonNull
  public final SeekBar seekBarAtGoalPaceFragment;

  @NonNull
  public final TextView weeksLabelAtGoalPaceFragment;

  @Bindable
  protected GoalPaceViewModel mViewModel;

  @Bindable
  protected GoalPaceSharedViewModel mSharedViewModel;

  /**
   * Each view arrives already located in the inflated layout and is stored once in a final field.
   * _localFieldCount is passed unchanged to the base class.
   */
  protected FragmentGoalPaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentWeightLabelAtGoalPaceFragment, ErrorView errorViewAtGoalPaceFragment,
      TextView headlineAtGoalPaceFragment, Guideline horizontalCenterGuideline,
      ImageView iconViewAtHeightFragment, TextView infoLabelAtWeightFragment,
      TextView kcalLabelAtGoalPaceFragment, Button nextButtonAtGoalPaceFragment,
      TextView pacePerWeekLabelAtGoalPaceFragment,
      ProgressIndicatorView progressBarAtGoalPaceFragment, SeekBar seekBarAtGoalPaceFragment,
      TextView weeksLabelAtGoalPaceFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeightLabelAtGoalPaceFragment = currentWeightLabelAtGoalPaceFragment;
    this.errorViewAtGoalPaceFragment = errorViewAtGoalPaceFragment;
    this.headlineAtGoalPaceFragment = headlineAtGoalPaceFragment;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.iconViewAtHeightFragment = iconViewAtHeightFragment;
    this.infoLabelAtWeightFragment = infoLabelAtWeightFragment;
    this.kcalLabelAtGoalPaceFragment = kcalLabelAtGoalPaceFragment;
    this.nextButtonAtGoalPaceFragment = nextButtonAtGoalPaceFragment;
    this.pacePerWeekLabelAtGoalPaceFragment = pacePerWeekLabelAtGoalPaceFragment;
    this.progressBarAtGoalPaceFragment = progressBarAtGoalPaceFragment;
    this.seekBarAtGoalPaceFragment = seekBarAtGoalPaceFragment;
    this.weeksLabelAtGoalPaceFragment = weeksLabelAtGoalPaceFragment;
  }

  /**
   * No body here: storing the value and any rebind belong to the concrete subclass that writes
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable GoalPaceViewModel viewModel);

  @Nullable
  public GoalPaceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this one is left to the subclass, which writes mSharedViewModel.
   */
  public abstract void setSharedViewModel(@Nullable GoalPaceSharedViewModel sharedViewModel);

  @Nullable
  public GoalPaceSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentGoalPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true and a non-null root, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGoalPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_goal_pace with the given parent and returns the
    // matching binding, typed here as FragmentGoalPaceBinding.
    return ViewDataBinding.<FragmentGoalPaceBinding>inflateInternal(inflater, R.layout.fragment_goal_pace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGoalPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new root view is not added anywhere and
    // the caller must place it.
    return ViewDataBinding.<FragmentGoalPaceBinding>inflateInternal(inflater, R.layout.fragment_goal_pace, null, false, component);
  }

  /**
   * Takes a view that was already inflated from this layout, for example a fragment's root, and
   * uses the default component.
   */
  public static FragmentGoalPaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGoalPaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, so the base class can return the binding tied
    // to fragment_goal_pace; the result is cast to this type.
    return (FragmentGoalPaceBinding)bind(component, view, R.layout.fragment_goal_pace);
  }
}
