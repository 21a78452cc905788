/*
 * Gives typed access to the recipe search results layout: its KeyboardDismissingRecyclerView is
 * held as a final field, next to a bindable RecipeSearchResultsViewModel slot. The inflate
 * overloads load fragment_recipe_search_results through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that already exists. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). Storing the view model is left to a subclass through the
 * abstract setter.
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

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel;

public abstract class FragmentRecipeSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtRecipeSearchResultFragments;

  /**
   * getViewModel returns this field as stored, so it is null until a subclass setter assigns it.
   */
  @Bindable
  protected RecipeSearchResultsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the table of observed fields a subclass can
   * register.
   */
  protected FragmentRecipeSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardDismissingRecyclerView recyclerViewAtRecipeSearchResultFragments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtRecipeSearchResultFragments = recyclerViewAtRecipeSearchResultFragments;
  }

  public abstract void setViewModel(@Nullable RecipeSearchResultsViewModel viewModel);

  @Nullable
  public RecipeSearchResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecipeSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the tree stays detached.
    return ViewDataBinding.<FragmentRecipeSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_recipe_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentRecipeSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_recipe_search_results, null, false, component);
  }

  public static FragmentRecipeSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeSearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The view is expected to be the root of
    // fragment_recipe_search_results.
    return (FragmentRecipeSearchResultsBinding)bind(component, view, R.layout.fragment_recipe_search_results);
  }
}
