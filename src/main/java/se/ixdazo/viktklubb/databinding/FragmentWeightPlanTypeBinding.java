/*
 * Declares the binding for the fragment_weight_plan_type layout: six view references and a
 * bindable shared view model. The concrete subclass fills these in and implements
 * setSharedViewModel. The static inflate and bind overloads create or attach the binding for that
 * layout id and cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

/**
 * Subclasses supply the views in constructor order: two headlines, two info texts, then the
 * keep-weight and lose-weight buttons.
 */
public abstract class FragmentWeightPlanTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView headlineAtDietTypeFragment;

    @NonNull
    public final TextView headlineAtPickWeightPlanTypeFragment;

    @NonNull
    public final TextView info1AtPickWeightPlanTypeFragment;

    @NonNull
    public final TextView info2AtPickWeightPlanTypeFragment;

    @NonNull
    public final Button keepWeightWeightButtonAtPickWeightPlanTypeFragment;

    @NonNull
    public final Button loseWeightButtonAtPickWeightPlanTypeFragment;

    /**
     * Holds the shared view model for this screen. It is written only through the abstract setter,
     * so a subclass can mark the binding dirty when it changes.
     */
    @Bindable
    protected StartWeightPlanViewModel mSharedViewModel;

    protected FragmentWeightPlanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headlineAtDietTypeFragment, TextView headlineAtPickWeightPlanTypeFragment,
            TextView info1AtPickWeightPlanTypeFragment, TextView info2AtPickWeightPlanTypeFragment,
            Button keepWeightWeightButtonAtPickWeightPlanTypeFragment,
            Button loseWeightButtonAtPickWeightPlanTypeFragment) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineAtDietTypeFragment = headlineAtDietTypeFragment;
        this.headlineAtPickWeightPlanTypeFragment = headlineAtPickWeightPlanTypeFragment;
        this.info1AtPickWeightPlanTypeFragment = info1AtPickWeightPlanTypeFragment;
        this.info2AtPickWeightPlanTypeFragment = info2AtPickWeightPlanTypeFragment;
        this.keepWeightWeightButtonAtPickWeightPlanTypeFragment = keepWeightWeightButtonAtPickWeightPlanTypeFragment;
        this.loseWeightButtonAtPickWeightPlanTypeFragment = loseWeightButtonAtPickWeightPlanTypeFragment;
    }

    public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel SharedViewModel);

    @Nullable
    public StartWeightPlanViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    @NonNull
    public static FragmentWeightPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentWeightPlanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWeightPlanTypeBinding)ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_weight_plan_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWeightPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentWeightPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentWeightPlanTypeBinding)ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_weight_plan_type, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentWeightPlanTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static FragmentWeightPlanTypeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentWeightPlanTypeBinding)bind(bindingComponent, view, se.ixdazo.viktklubb.R.layout.fragment_weight_plan_type);
    }
}
