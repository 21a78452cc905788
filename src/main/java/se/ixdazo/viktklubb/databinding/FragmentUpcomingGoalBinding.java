/*
 * Declares the binding for the upcoming-goal layout. It exposes the header label, the two body
 * text views, the goal badge and the root as public fields. It holds two bindable variables, an
 * UpcomingGoalViewModel and an AchievementFlowViewModel, whose setters the subclass implements so
 * that each change is recorded and rebound. The inflate methods load
 * R.layout.fragment_upcoming_goal without a parent and without attaching it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

public abstract class FragmentUpcomingGoalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView body1;
    @NonNull
    public final android.widget.TextView body2;
    @NonNull
    public final se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView goalBadgeView;
    @NonNull
    public final android.widget.TextView headerLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootAtPartialAchievementFragment;
    @Bindable
    protected se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel mSharedViewModel;
    @Bindable
    protected se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel mViewModel;
    protected FragmentUpcomingGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView body1
        , android.widget.TextView body2
        , se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView goalBadgeView
        , android.widget.TextView headerLabel
        , androidx.constraintlayout.widget.ConstraintLayout rootAtPartialAchievementFragment
        , android.widget.TextView titleLabel
        ) {
        // _localFieldCount is the number of observed LiveData slots the subclass uses; the
        // upcoming-goal implementation passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.body1 = body1;
        this.body2 = body2;
        this.goalBadgeView = goalBadgeView;
        this.headerLabel = headerLabel;
        this.rootAtPartialAchievementFragment = rootAtPartialAchievementFragment;
    }
    @Nullable
    public se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel);
    @Nullable
    public se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel ViewModel);
    @NonNull
    public static FragmentUpcomingGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component; the subclass needs that component to
        // supply GoalBadgeViewBindings.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpcomingGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The parent is null and attach is false, so the caller places the returned root into a
        // hierarchy.
        return ViewDataBinding.<FragmentUpcomingGoalBinding>inflateInternal(inflater, R.layout.fragment_upcoming_goal, null, false, component);
    }
}
