/*
 * Exposes the views of the activity_favourites layout as typed final fields and holds the
 * FavouritesViewModel that layout binds to. Every static inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_favourites and casts the
 * result. The object handed back is therefore whatever binding the data binding library registers
 * for that layout. The constructor only stores the views it receives, and the subclass decides
 * which mapped view goes to which field. setViewModel is abstract so that the subclass can record
 * the change and schedule a rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel;

public abstract class ActivityFavouritesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootViewAtFavouritesActivity;

    @NonNull
    public final SearchField searchViewAtFavouritesActivity;

    @NonNull
    public final TabLayout tabsAtFavouritesActivity;

    @NonNull
    public final Toolbar toolbarAtFavouritesActivity;

    @NonNull
    public final ViewPager viewPagerAtFavouritesActivity;

    @Bindable
    protected FavouritesViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass will register;
     * the views arrive already resolved and are stored as given.
     */
    protected ActivityFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootViewAtFavouritesActivity, SearchField searchViewAtFavouritesActivity,
            TabLayout tabsAtFavouritesActivity, Toolbar toolbarAtFavouritesActivity,
            ViewPager viewPagerAtFavouritesActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootViewAtFavouritesActivity = rootViewAtFavouritesActivity;
        this.searchViewAtFavouritesActivity = searchViewAtFavouritesActivity;
        this.tabsAtFavouritesActivity = tabsAtFavouritesActivity;
        this.toolbarAtFavouritesActivity = toolbarAtFavouritesActivity;
        this.viewPagerAtFavouritesActivity = viewPagerAtFavouritesActivity;
    }

    /**
     * Null is accepted, and the subclass then binds as if no model were present.
     */
    public abstract void setViewModel(@Nullable FavouritesViewModel viewModel);

    @Nullable
    public FavouritesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, the object through which the subclass reaches its
     * binding adapters.
     */
    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @Deprecated
    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFavouritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_favourites, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached anywhere yet.
     */
    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityFavouritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_favourites, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_favourites instead of inflating a new one.
     */
    public static ActivityFavouritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFavouritesBinding)bind(component, view, R.layout.activity_favourites);
    }
}
