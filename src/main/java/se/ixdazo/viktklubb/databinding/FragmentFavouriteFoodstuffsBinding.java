/*
 * Gives typed access to the favourite-foodstuffs layout: the one recycler view callers need and
 * the view model bound to it. Instances come only from the static inflate and bind methods. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to a deprecated overload that inflates or binds the fragment_favourite_foodstuffs layout.
 * Subclasses implement setViewModel and the view updates. This class only holds the view reference
 * and the current model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel;

/**
 * Abstract so a layout-specific subclass can provide setViewModel and the rebinding logic; the
 * constructor only records the view that callers may reach directly.
 */
public abstract class FragmentFavouriteFoodstuffsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout and never replaced, so it stays
   * valid for the life of the binding.
   */
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtFavouriteFoodstuffsFragment;

  /**
   * Written by the subclass setter and returned by getViewModel; stays null until a model is set,
   * and null is also accepted later.
   */
  @Bindable
  protected FavouriteFoodstuffsViewModel mViewModel;

  protected FragmentFavouriteFoodstuffsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardDismissingRecyclerView recyclerViewAtFavouriteFoodstuffsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtFavouriteFoodstuffsFragment = recyclerViewAtFavouriteFoodstuffsFragment;
  }

  /**
   * Implementations store the model and schedule a rebind; the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setViewModel(@Nullable FavouriteFoodstuffsViewModel viewModel);

  @Nullable
  public FavouriteFoodstuffsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavouriteFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so whatever component was configured through DataBindingUtil
    // applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<FragmentFavouriteFoodstuffsBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_favourite_foodstuffs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouriteFoodstuffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<FragmentFavouriteFoodstuffsBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_favourite_foodstuffs, null, false, component);
  }

  @NonNull
  public static FragmentFavouriteFoodstuffsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteFoodstuffsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly, so the view is treated as the root of
    // fragment_favourite_foodstuffs and the result is cast to this type.
    return (FragmentFavouriteFoodstuffsBinding)bind(component, view, se.ixdazo.viktklubb.R.layout.fragment_favourite_foodstuffs);
  }
}
