/*
 * Exposes the favourite-recipes layout as a typed object: the recycler view that callers use and
 * the view model bound to the layout. Instances are created only by the static inflate and bind
 * methods. Overloads without a component supply DataBindingUtil's default one and delegate to
 * deprecated overloads that work on fragment_favourite_recipes. A subclass implements setViewModel
 * and the actual view updates, and this class keeps the view reference and current model.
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
import se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel;

/**
 * Abstract so that a layout-specific subclass supplies setViewModel and the code that pushes
 * values into views.
 */
public abstract class FragmentFavouriteRecipesBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated layout; final, so it cannot be swapped later.
   */
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtFavouriteRecipesFragment;

  /**
   * Holds whatever the subclass setter stored, including null, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected FavouriteRecipesViewModel mViewModel;

  protected FragmentFavouriteRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardDismissingRecyclerView recyclerViewAtFavouriteRecipesFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtFavouriteRecipesFragment = recyclerViewAtFavouriteRecipesFragment;
  }

  /**
   * The implementation stores the model and schedules a rebind, so views reflect it only after the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable FavouriteRecipesViewModel viewModel);

  @Nullable
  public FavouriteRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavouriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root; otherwise root only
    // provides layout params.
    return ViewDataBinding.<FragmentFavouriteRecipesBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_favourite_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavouriteRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentFavouriteRecipesBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_favourite_recipes, null, false, component);
  }

  @NonNull
  public static FragmentFavouriteRecipesBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFavouriteRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit layout id makes bind treat the view as the root of fragment_favourite_recipes
    // before the result is cast to this type.
    return (FragmentFavouriteRecipesBinding)bind(component, view, se.ixdazo.viktklubb.R.layout.fragment_favourite_recipes);
  }
}
