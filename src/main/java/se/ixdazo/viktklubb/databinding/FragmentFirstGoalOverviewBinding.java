/*
 * Declares the view references for the fragment_first_goal_overview layout and two independent
 * bindable variables: a shared StartWeightPlanViewModel and a FirstGoalOverviewViewModel. A
 * concrete subclass supplies both setters and decides which views each variable drives. The static
 * inflate and bind factories resolve to ViewDataBinding.inflateInternal or bind with the layout
 * id. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel;

public abstract class FragmentFirstGoalOverviewBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once in the constructor.
   */
  @NonNull
  public final ImageView badgeAtFirstGoalOverviewFragment;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final TextView deadlineLabelAtFirstGoalOverviewFragment;

  /**
   * Holds a project ErrorView from the layout; how it is shown is decided outside this class.
   */
  @NonNull
  public final ErrorView errorViewAtStartProgramActivity;

  @NonNull
  public final TextView goalWeightHeaderLabelAtFirstGoalOverviewFragment;

  @NonNull
  public final TextView goalWeightLabelAtFirstGoalOverviewFragment;

  @NonNull
  public final TextView headlineLabelAtFirstGoalOverviewFragment;

  @NonNull
  public final TextView infoLabelAtFirstGoalOverviewFragment;

  @NonNull
  public final Button nextButtonAtFirstGoalOverviewFragment;

  /**
   * Holds a project ProgressIndicatorView from the layout.
   */
  @NonNull
  public final ProgressIndicatorView progressBarAtStartProgramActivity;

  /**
   * The shared variable is set separately from mViewModel; either may be null while the other is
   * set.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  /**
   * Backs the bindable viewModel property; the subclass setter writes it and notifies observers.
   */
  @Bindable
  protected FirstGoalOverviewViewModel mViewModel;

  /**
   * The parameter order must match the casts the concrete subclass makes from its mapped-views
   * array.
   */
  protected FragmentFirstGoalOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeAtFirstGoalOverviewFragment,
      Guideline centerHorizontalGuideline, TextView deadlineLabelAtFirstGoalOverviewFragment,
      ErrorView errorViewAtStartProgramActivity,
      TextView goalWeightHeaderLabelAtFirstGoalOverviewFragment,
      TextView goalWeightLabelAtFirstGoalOverviewFragment,
      TextView headlineLabelAtFirstGoalOverviewFragment,
      TextView infoLabelAtFirstGoalOverviewFragment, Button nextButtonAtFirstGoalOverviewFragment,
      ProgressIndicatorView progressBarAtStartProgramActivity) {
    // _localFieldCount sizes the observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeAtFirstGoalOverviewFragment = badgeAtFirstGoalOverviewFragment;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.deadlineLabelAtFirstGoalOverviewFragment = deadlineLabelAtFirstGoalOverviewFragment;
    this.errorViewAtStartProgramActivity = errorViewAtStartProgramActivity;
    this.goalWeightHeaderLabelAtFirstGoalOverviewFragment = goalWeightHeaderLabelAtFirstGoalOverviewFragment;
    this.goalWeightLabelAtFirstGoalOverviewFragment = goalWeightLabelAtFirstGoalOverviewFragment;
    this.headlineLabelAtFirstGoalOverviewFragment = headlineLabelAtFirstGoalOverviewFragment;
    this.infoLabelAtFirstGoalOverviewFragment = infoLabelAtFirstGoalOverviewFragment;
    this.nextButtonAtFirstGoalOverviewFragment = nextButtonAtFirstGoalOverviewFragment;
    this.progressBarAtStartProgramActivity = progressBarAtStartProgramActivity;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Works like setSharedViewModel, but for the fragment's own view model.
   */
  public abstract void setViewModel(@Nullable FirstGoalOverviewViewModel viewModel);

  @Nullable
  public FirstGoalOverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate semantics; the default component is used.
   */
  @NonNull
  public static FragmentFirstGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentFirstGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstGoalOverviewBinding>inflateInternal(inflater, R.layout.fragment_first_goal_overview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, through the component overload.
   */
  @NonNull
  public static FragmentFirstGoalOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached.
    return ViewDataBinding.<FragmentFirstGoalOverviewBinding>inflateInternal(inflater, R.layout.fragment_first_goal_overview, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static FragmentFirstGoalOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstGoalOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the view; the result is cast to this type.
    return (FragmentFirstGoalOverviewBinding)bind(component, view, R.layout.fragment_first_goal_overview);
  }
}
