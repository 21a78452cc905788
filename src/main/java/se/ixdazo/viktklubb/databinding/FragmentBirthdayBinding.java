/*
 * Declares the typed view holder for the birthday screen: five non-null view references, a
 * bindable StartWeightPlanViewModel, and static factories that inflate or bind the
 * fragment_birthday layout. Subclasses supply setViewModel and the actual binding work. Each
 * factory ends in a ViewDataBinding inflateInternal or bind call with that layout id.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final DatePicker datePickerAtBirthdayFragment;

    @NonNull
    public final TextView headlineAtBirthdayFragment;

    @NonNull
    public final ImageView iconViewAtBirthdayFragment;

    @NonNull
    public final Button nextButtonAtBirthdayFragment;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is, or null when none has
     * been set.
     */
    @Bindable
    protected StartWeightPlanViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull Guideline centerGuideline, @NonNull DatePicker datePickerAtBirthdayFragment,
            @NonNull TextView headlineAtBirthdayFragment, @NonNull ImageView iconViewAtBirthdayFragment,
            @NonNull Button nextButtonAtBirthdayFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerGuideline = centerGuideline;
        this.datePickerAtBirthdayFragment = datePickerAtBirthdayFragment;
        this.headlineAtBirthdayFragment = headlineAtBirthdayFragment;
        this.iconViewAtBirthdayFragment = iconViewAtBirthdayFragment;
        this.nextButtonAtBirthdayFragment = nextButtonAtBirthdayFragment;
    }

    public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

    @Nullable
    public StartWeightPlanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil; the returned root is not attached
     * to any parent.
     */
    @NonNull
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The cast holds only while R.layout.fragment_birthday resolves to a
        // FragmentBirthdayBinding subclass.
        return (FragmentBirthdayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_birthday, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentBirthdayBinding bind(@NonNull View view) {
        // Binds to an already inflated view instead of inflating a new one; the view must come
        // from fragment_birthday.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBirthdayBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentBirthdayBinding)bind(component, view, R.layout.fragment_birthday);
    }
}
