/*
 * Declares the typed binding for the change-goal-pace layout: public final fields for its five
 * views, the ChangeGoalPaceActivityViewModel it holds, and static inflate and bind factories. Each
 * factory ends in inflateInternal or the base bind with R.layout.activity_change_goal_pace, and
 * uses DataBindingUtil's default component when none is given. Subclasses supply setViewModel and
 * the view updates.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel;

public abstract class ActivityChangeGoalPaceBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected ChangeGoalPaceActivityViewModel mViewModel;
    @NonNull
    public final ErrorView errorViewAtProfileFragment;
    @NonNull
    public final FrameLayout fragmentContainerAtGoalPaceActivity;
    @NonNull
    public final ProgressIndicatorView progressBarAtProfileFragment;
    @NonNull
    public final ConstraintLayout rootAtChangeGoalPaceActivity;
    @NonNull
    public final TransparentToolbar toolbarAtGoalPaceActivity;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks (3 in the
     * implementation below). The views are stored exactly as passed.
     */
    protected ActivityChangeGoalPaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ErrorView errorViewAtProfileFragment, FrameLayout fragmentContainerAtGoalPaceActivity, ProgressIndicatorView progressBarAtProfileFragment, ConstraintLayout rootAtChangeGoalPaceActivity, TransparentToolbar toolbarAtGoalPaceActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorViewAtProfileFragment = errorViewAtProfileFragment;
        this.fragmentContainerAtGoalPaceActivity = fragmentContainerAtGoalPaceActivity;
        this.progressBarAtProfileFragment = progressBarAtProfileFragment;
        this.rootAtChangeGoalPaceActivity = rootAtChangeGoalPaceActivity;
        this.toolbarAtGoalPaceActivity = toolbarAtGoalPaceActivity;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ChangeGoalPaceActivityViewModel viewModel);

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    @Nullable
    public ChangeGoalPaceActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangeGoalPaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated
        // layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityChangeGoalPaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends with this layout id, so the resource is named only in these
        // calls and in bind.
        return inflateInternal(inflater, R.layout.activity_change_goal_pace, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeGoalPaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityChangeGoalPaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against a container.
        return inflateInternal(inflater, R.layout.activity_change_goal_pace, null, false, component);
    }

    @NonNull
    public static ActivityChangeGoalPaceBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is a DataBindingComponent passed as Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityChangeGoalPaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds the binding for this layout id; the result is cast to this type.
        return (ActivityChangeGoalPaceBinding)bind(component, view, R.layout.activity_change_goal_pace);
    }
}
