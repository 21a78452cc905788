/*
 * Declares the view references and the view-model slot for the fragment_favorite_recipes layout:
 * an empty-state container, an error view, a progress indicator, the recipe list and a
 * SwitcherSwipeRefreshLayout that the subclass maps as the root. The layout-specific subclass
 * fills these fields through the protected constructor, observes the view model's LiveData and
 * implements setViewModel. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() along. The subclass checks for a non-null component when
 * it is built, so these overloads depend on a default component having been set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel;

public abstract class FragmentFavoriteRecipesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyViewAtFavouriteRecipesFragment;

  @NonNull
  public final ErrorView errorViewAtFavouriteRecipesFragment;

  @NonNull
  public final ProgressIndicatorView progressViewAtFavouriteRecipesFragment;

  @NonNull
  public final SwitcherSwipeRefreshLayout ptrAtFavoriteRecipesFragment;

  @NonNull
  public final RecyclerView recyclerViewAtFavoriteRecipesFragment;

  /**
   * Read by getViewModel. The subclass reads it on each rebind to fetch the LiveData it observes,
   * and it stays null until setViewModel is called.
   */
  @Bindable
  protected FavoriteRecipesViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes, which is five for this
   * layout.
   */
  protected FragmentFavoriteRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyViewAtFavouriteRecipesFragment, ErrorView errorViewAtFavouriteRecipesFragment,
      ProgressIndicatorView progressViewAtFavouriteRecipesFragment,
      SwitcherSwipeRefreshLayout ptrAtFavoriteRecipesFragment,
      RecyclerView recyclerViewAtFavoriteRecipesFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewAtFavouriteRecipesFragment = emptyViewAtFavouriteRecipesFragment;
    this.errorViewAtFavouriteRecipesFragment = errorViewAtFavouriteRecipesFragment;
    this.progressViewAtFavouriteRecipesFragment = progressViewAtFavouriteRecipesFragment;
    this.ptrAtFavoriteRecipesFragment = ptrAtFavoriteRecipesFragment;
    this.recyclerViewAtFavoriteRecipesFragment = recyclerViewAtFavoriteRecipesFragment;
  }

  /**
   * The subclass stores the model and schedules a rebind that re-reads and re-observes all of its
   * LiveData.
   */
  public abstract void setViewModel(@Nullable FavoriteRecipesViewModel viewModel);

  @Nullable
  public FavoriteRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentFavoriteRecipesBinding>inflateInternal(inflater, R.layout.fragment_favorite_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<FragmentFavoriteRecipesBinding>inflateInternal(inflater, R.layout.fragment_favorite_recipes, null, false, component);
  }

  public static FragmentFavoriteRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteRecipesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from fragment_favorite_recipes; the result is cast to this
    // type.
    return (FragmentFavoriteRecipesBinding)bind(component, view, R.layout.fragment_favorite_recipes);
  }
}
