/*
 * Abstract data-binding class for the profile screen. It exposes six of the fourteen views its
 * constructor receives as public fields and holds a bindable ProfileViewModel. The subclass maps
 * the views, passes them in, and implements setViewModel to store the model and schedule binding.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixdazo.viktklubb.core.view.ArrowButton;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.profile.ProfileViewModel;
import se.ixdazo.viktklubb.features.profile.overview.keepweightplan.KeepWeightPlanView;
import se.ixdazo.viktklubb.features.profile.overview.partialgoal.PartialGoalView;
import se.ixdazo.viktklubb.features.profile.overview.weightplanbasics.WeightPlanBasicsView;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    @NonNull
    public final ErrorView errorViewAtProfileFragment;

    @NonNull
    public final KeepWeightPlanView keepWeightPlanViewAtProfileFragment;

    @NonNull
    public final Button myProgramButtonAtProfileFragment;

    @NonNull
    public final PartialGoalView ongoingGoalViewAtProfileFragment;

    @NonNull
    public final ProgressIndicatorView progressBarAtProfileFragment;

    /**
     * A swipe-to-refresh container, exposed so callers can start or stop its refresh indicator.
     */
    @NonNull
    public final SwipeRefreshLayout ptrAtProfileFragment;

    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * The view parameters are in alphabetical order by name, and the subclass must pass its mapped
     * views in exactly this order. The views that are not stored are reachable only through the
     * root view.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ArrowButton addArrowAtProfileFragment, ErrorView errorViewAtProfileFragment,
        ArrowButton historyArrowAtProfileFragment, KeepWeightPlanView keepWeightPlanViewAtProfileFragment,
        Button myProgramButtonAtProfileFragment, PartialGoalView ongoingGoalViewAtProfileFragment,
        TextView ongoingGoalsTextAtProfileFragment, ProgressIndicatorView progressBarAtProfileFragment,
        SwipeRefreshLayout ptrAtProfileFragment, NestedScrollView rootAtProfileFragment,
        TextView subHeaderTextAtProfileFragment, Toolbar toolbarAtProfileFragment,
        ArrowButton toolsArrowAtProfileFragment, WeightPlanBasicsView weightPlanBasicsViewAtProfileFragment) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorViewAtProfileFragment = errorViewAtProfileFragment;
        this.keepWeightPlanViewAtProfileFragment = keepWeightPlanViewAtProfileFragment;
        this.myProgramButtonAtProfileFragment = myProgramButtonAtProfileFragment;
        this.ongoingGoalViewAtProfileFragment = ongoingGoalViewAtProfileFragment;
        this.progressBarAtProfileFragment = progressBarAtProfileFragment;
        this.ptrAtProfileFragment = ptrAtProfileFragment;
    }

    /**
     * The subclass implements this to store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel ViewModel);
}
