/*
 * Abstract data-binding class for the plan-finished layout that keeps the lose-weight button, the
 * root ConstraintLayout and a bindable shared AchievementFlowViewModel. The concrete subclass maps
 * the views and passes them to the constructor, which stores only two of them as fields. The
 * static inflate methods create the binding from the layout resource.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel;

public abstract class FragmentPlanFinishedWhatNowBinding extends ViewDataBinding {

    @NonNull
    public final Button loseWeightButton;

    @NonNull
    public final ConstraintLayout rootAtPartialAchievementFragment;

    @Bindable
    protected AchievementFlowViewModel mSharedViewModel;

    /**
     * Parameters after _localFieldCount are views in the order the subclass casts them out of its
     * bindings array. Changing this order breaks that mapping.
     */
    protected FragmentPlanFinishedWhatNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView goalBadgeView, Button loseWeightButton,
        ConstraintLayout rootAtPartialAchievementFragment, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loseWeightButton = loseWeightButton;
        this.rootAtPartialAchievementFragment = rootAtPartialAchievementFragment;
    }

    @Nullable

    public AchievementFlowViewModel getSharedViewModel() {

        return mSharedViewModel;

    }


    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setSharedViewModel(@Nullable AchievementFlowViewModel SharedViewModel);

    @NonNull
    public static FragmentPlanFinishedWhatNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload using the default binding component set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlanFinishedWhatNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<FragmentPlanFinishedWhatNowBinding>inflateInternal(inflater, R.layout.fragment_plan_finished_what_now, null, false, component);
    }
}
