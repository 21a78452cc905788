/*
 * Declares the binding for the commonly-logged-recipes layout. It exposes the single recycler
 * view, holds the activity and fragment view model variables, and provides static helpers that
 * inflate or bind the layout. The subclass decides which variable changes trigger a rebind. The
 * overloads without a component argument fall back to the default DataBindingComponent from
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

public abstract class FragmentCommonlyLoggedRecipesBinding extends ViewDataBinding {

    /**
     * Final, and assigned once in the constructor from the views mapped by the subclass.
     */
    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedRecipesFragment;



    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
     */
    protected FragmentCommonlyLoggedRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedRecipesFragment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewAtCommonlyLoggedRecipesFragment = recyclerViewAtCommonlyLoggedRecipesFragment;
    }

    /**
     * Abstract, so the subclass chooses whether storing this value also marks the binding dirty.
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
     * Both fields are written by the subclass setters; the getters above return them without
     * refreshing anything.
     */
    @Bindable
    @Nullable
    protected se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel mParentActivityViewModel;
    @Bindable
    @Nullable
    protected se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel mParentFragmentViewModel;

    /**
     * Delegates with the default component; the cast in the overload depends on
     * fragment_commonly_logged_recipes producing this binding type.
     */
    @NonNull
    public static FragmentCommonlyLoggedRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommonlyLoggedRecipesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commonly_logged_recipes, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommonlyLoggedRecipesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no layout params come from a parent.
        return (FragmentCommonlyLoggedRecipesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commonly_logged_recipes, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout instead of creating a new one.
     */
    @NonNull
    public static FragmentCommonlyLoggedRecipesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommonlyLoggedRecipesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentCommonlyLoggedRecipesBinding)bind(bindingComponent, view, R.layout.fragment_commonly_logged_recipes);
    }
}
