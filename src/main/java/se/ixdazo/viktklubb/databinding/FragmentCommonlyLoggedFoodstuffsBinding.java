/*
 * Declares the binding for the commonly-logged-foodstuffs layout. It exposes that layout's single
 * recycler view, holds the activity and fragment view model variables, and offers static helpers
 * that inflate or bind the layout. How setting each variable refreshes the views is left to the
 * subclass. The helpers without a component argument use the default DataBindingComponent from
 * DataBindingUtil.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public abstract class FragmentCommonlyLoggedFoodstuffsBinding extends ViewDataBinding {

    /**
     * Final, and set once in the constructor from the mapped views.
     */
    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedFoodstuffsFragment;



    /**
     * _localFieldCount is the number of observable fields the subclass watches; it is passed
     * straight to ViewDataBinding.
     */
    protected FragmentCommonlyLoggedFoodstuffsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedFoodstuffsFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewAtCommonlyLoggedFoodstuffsFragment = recyclerViewAtCommonlyLoggedFoodstuffsFragment;
    }

    /**
     * Abstract, so the subclass decides whether storing this value also schedules a rebind.
     */
    public abstract void setParentActivityViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel ParentActivityViewModel);
    @Nullable
    public se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel getParentActivityViewModel() {
        return mParentActivityViewModel;
    }

    public abstract void setParentFragmentViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel ParentFragmentViewModel);
    @Nullable
    public se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel getParentFragmentViewModel() {
        return mParentFragmentViewModel;
    }

    /**
     * Both fields are written by the subclass setters, and the getters above return them as they
     * are, with no refresh.
     */
    @Bindable
    @Nullable
    protected se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel mParentActivityViewModel;
    @Bindable
    @Nullable
    protected se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel mParentFragmentViewModel;

    /**
     * Passes the default component on to the four-argument overload, whose cast relies on
     * fragment_commonly_logged_foodstuffs producing this binding type.
     */
    @NonNull
    public static FragmentCommonlyLoggedFoodstuffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedFoodstuffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommonlyLoggedFoodstuffsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commonly_logged_foodstuffs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommonlyLoggedFoodstuffsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedFoodstuffsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (FragmentCommonlyLoggedFoodstuffsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commonly_logged_foodstuffs, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentCommonlyLoggedFoodstuffsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedFoodstuffsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentCommonlyLoggedFoodstuffsBinding)bind(bindingComponent, view, R.layout.fragment_commonly_logged_foodstuffs);
    }
}
