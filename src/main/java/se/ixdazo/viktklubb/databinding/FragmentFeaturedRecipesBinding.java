/*
 * Gives typed access to the featured-recipes layout, exposing two views: a pull-to-refresh
 * container and a recycler view, plus the bound view model. Instances come from the static inflate
 * and bind methods. Overloads without a component pass DataBindingUtil's default one to deprecated
 * overloads that inflate or bind fragment_featured_recipes. A subclass implements setViewModel and
 * the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import se.ixdazo.viktklubb.core.view.PullToRefreshLayout;
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel;

/**
 * Abstract because setViewModel and the rebinding logic live in a layout-specific subclass; the
 * constructor records both exposed views.
 */
public abstract class FragmentFeaturedRecipesBinding extends ViewDataBinding {
  /**
   * Pull-to-refresh container taken from the inflated layout; final, so it is fixed for the life
   * of the binding.
   */
  @NonNull
  public final PullToRefreshLayout ptrAtFeaturedRecipesFragment;

  /**
   * A plain RecyclerView, set once from the inflated layout in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerViewAtFeaturedRecipesFragment;

  /**
   * Written by the subclass setter and read by getViewModel; null until a model is set.
   */
  @Bindable
  protected FeaturedRecipesViewModel mViewModel;

  protected FragmentFeaturedRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullToRefreshLayout ptrAtFeaturedRecipesFragment,
      RecyclerView recyclerViewAtFeaturedRecipesFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrAtFeaturedRecipesFragment = ptrAtFeaturedRecipesFragment;
    this.recyclerViewAtFeaturedRecipesFragment = recyclerViewAtFeaturedRecipesFragment;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views in this call.
   */
  public abstract void setViewModel(@Nullable FeaturedRecipesViewModel viewModel);

  @Nullable
  public FeaturedRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeaturedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component configured through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFeaturedRecipesBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_featured_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeaturedRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<FragmentFeaturedRecipesBinding>inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_featured_recipes, null, false, component);
  }

  @NonNull
  public static FragmentFeaturedRecipesBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturedRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is given explicitly, so the view is bound as the root of
    // fragment_featured_recipes and the result is cast to this type.
    return (FragmentFeaturedRecipesBinding)bind(component, view, se.ixdazo.viktklubb.R.layout.fragment_featured_recipes);
  }
}
