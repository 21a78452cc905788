/*
 * Holds final references to nine views of the goal-weight layout and a bindable
 * StartWeightPlanViewModel for a concrete subclass to bind. Every static inflate and bind factory
 * resolves to R.layout.fragment_goal_weight. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it. The subclass supplies
 * setViewModel, which stores mViewModel for getViewModel to return.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentGoalWeightBinding extends ViewDataBinding {
    public final TextView headlineAtGoalWeightFragment;
    public final Guideline horizontalCenterGuideline;
    public final ImageView iconViewAtGoalWeightFragment;
    public final TextView infoLabelAtGoalWeightFragment;
    public final LinearLayout infoSectionAtGoalWeightFragment;
    public final Button nextButtonAtGoalWeightFragment;
    public final MaterialNumberPicker numberPickerAtGoalWeightFragment;
    public final TextView showMoreButtonAtGoalWeightFragment;
    public final TextView unitLabelAtGoalWeightFragment;
    @Bindable
    protected StartWeightPlanViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks, passed on
     * to ViewDataBinding.
     */
    protected FragmentGoalWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView headlineAtGoalWeightFragment, Guideline horizontalCenterGuideline,
                                        ImageView iconViewAtGoalWeightFragment, TextView infoLabelAtGoalWeightFragment,
                                        LinearLayout infoSectionAtGoalWeightFragment, Button nextButtonAtGoalWeightFragment,
                                        MaterialNumberPicker numberPickerAtGoalWeightFragment,
                                        TextView showMoreButtonAtGoalWeightFragment, TextView unitLabelAtGoalWeightFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineAtGoalWeightFragment = headlineAtGoalWeightFragment;
        this.horizontalCenterGuideline = horizontalCenterGuideline;
        this.iconViewAtGoalWeightFragment = iconViewAtGoalWeightFragment;
        this.infoLabelAtGoalWeightFragment = infoLabelAtGoalWeightFragment;
        this.infoSectionAtGoalWeightFragment = infoSectionAtGoalWeightFragment;
        this.nextButtonAtGoalWeightFragment = nextButtonAtGoalWeightFragment;
        this.numberPickerAtGoalWeightFragment = numberPickerAtGoalWeightFragment;
        this.showMoreButtonAtGoalWeightFragment = showMoreButtonAtGoalWeightFragment;
        this.unitLabelAtGoalWeightFragment = unitLabelAtGoalWeightFragment;
    }

    public abstract void setViewModel(@Nullable StartWeightPlanViewModel ViewModel);

    @Nullable
    public StartWeightPlanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; root may still be null, in which
     * case nothing is attached.
     */
    public static FragmentGoalWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoalWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed as
        // this class.
        return ViewDataBinding.<FragmentGoalWeightBinding>inflateInternal(inflater, R.layout.fragment_goal_weight, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoalWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoalWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentGoalWeightBinding>inflateInternal(inflater, R.layout.fragment_goal_weight, null, false, component);
    }

    @NonNull
    public static FragmentGoalWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoalWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_goal_weight layout; the binding is
        // looked up or created for that layout id.
        return (FragmentGoalWeightBinding) bind(component, view, R.layout.fragment_goal_weight);
    }
}
