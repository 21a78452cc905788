/*
 * Declares the weight plan layout's views that callers and binding code reach directly, together
 * with the WeightPlanViewModel slot that a concrete subclass fills through setViewModel. The
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores eight views in final fields. The toolbar argument is accepted but
 * not stored, so it has no public field.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.error.ErrorView;
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView;
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel;
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView;

public abstract class ActivityWeightPlanBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from what the subclass passes in, so
   * it cannot be replaced afterwards.
   */
  @NonNull
  public final WeightPlanDetailsTableView detailsTableAtWeightPlanReviewFragment;

  @NonNull
  public final ErrorView errorViewAtProfileFragment;

  @NonNull
  public final KeepWeightPlanBasicsView keepWeightBasicsViewAtWeightPlanActivity;

  @NonNull
  public final LoseWeightPlanBasicsView loseWeightBasicsViewAtWeightPlanActivity;

  @NonNull
  public final GoalCompletionProgressView nextGoalLabelAtAtWeightPlanReviewFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtProfileFragment;

  @NonNull
  public final LinearLayout rootAtWeightPlanActivity;

  @NonNull
  public final Button startButtonAtWeightPlanReviewFragment;

  /**
   * Protected so a subclass can read it when binding; this class only declares it and never
   * assigns it.
   */
  protected WeightPlanViewModel mViewModel;

  protected ActivityWeightPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeightPlanDetailsTableView detailsTableAtWeightPlanReviewFragment,
      ErrorView errorViewAtProfileFragment,
      KeepWeightPlanBasicsView keepWeightBasicsViewAtWeightPlanActivity,
      LoseWeightPlanBasicsView loseWeightBasicsViewAtWeightPlanActivity,
      GoalCompletionProgressView nextGoalLabelAtAtWeightPlanReviewFragment,
      ProgressIndicatorView progressBarAtProfileFragment, LinearLayout rootAtWeightPlanActivity,
      Button startButtonAtWeightPlanReviewFragment, TransparentToolbar toolbarAtWeightPlanActivity) {
    // _localFieldCount tells ViewDataBinding how many observable values the subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTableAtWeightPlanReviewFragment = detailsTableAtWeightPlanReviewFragment;
    this.errorViewAtProfileFragment = errorViewAtProfileFragment;
    this.keepWeightBasicsViewAtWeightPlanActivity = keepWeightBasicsViewAtWeightPlanActivity;
    this.loseWeightBasicsViewAtWeightPlanActivity = loseWeightBasicsViewAtWeightPlanActivity;
    this.nextGoalLabelAtAtWeightPlanReviewFragment = nextGoalLabelAtAtWeightPlanReviewFragment;
    this.progressBarAtProfileFragment = progressBarAtProfileFragment;
    this.rootAtWeightPlanActivity = rootAtWeightPlanActivity;
    this.startButtonAtWeightPlanReviewFragment = startButtonAtWeightPlanReviewFragment;
  }

  public abstract void setViewModel(@Nullable WeightPlanViewModel viewModel);
}
