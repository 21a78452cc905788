package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel;
import se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel;
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView;

/**
 * Base type for the partial achievement layout, bound to a shared AchievementFlowViewModel and to
 * a PartialAchievementViewModel. messageLabel is accepted by the constructor but not kept as a
 * field.
 */
public abstract class FragmentPartialAchievementBinding extends ViewDataBinding {
  public final GoalBadgeView goalBadgeView;

  public final TextView headerLabel;

  public final ConstraintLayout rootAtPartialAchievementFragment;

  protected AchievementFlowViewModel mSharedViewModel;

  protected PartialAchievementViewModel mViewModel;

  protected FragmentPartialAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoalBadgeView goalBadgeView, TextView headerLabel,
      ConstraintLayout rootAtPartialAchievementFragment, TextView messageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalBadgeView = goalBadgeView;
    this.headerLabel = headerLabel;
    this.rootAtPartialAchievementFragment = rootAtPartialAchievementFragment;
  }

  @Nullable

  public AchievementFlowViewModel getSharedViewModel() {

      return mSharedViewModel;

  }


  public abstract void setSharedViewModel(AchievementFlowViewModel sharedViewModel);

  @Nullable

  public PartialAchievementViewModel getViewModel() {

      return mViewModel;

  }


  public abstract void setViewModel(PartialAchievementViewModel viewModel);

  public static FragmentPartialAchievementBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartialAchievementBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentPartialAchievementBinding>inflateInternal(inflater, R.layout.fragment_partial_achievement, null, false, component);
  }
}
