/*
 * Declares the binding for the foodstuff search results layout. It exposes the layout's
 * KeyboardDismissingRecyclerView and holds a @Bindable FoodstuffSearchResultsViewModel that the
 * implementing class sets through setViewModel. The static inflate methods build it from
 * R.layout.fragment_foodstuff_search_results without a parent.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel;

public abstract class FragmentFoodstuffSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtFoodstuffSearchResultFragments;

  @Bindable
  protected FoodstuffSearchResultsViewModel mViewModel;

  protected FragmentFoodstuffSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      KeyboardDismissingRecyclerView recyclerViewAtFoodstuffSearchResultFragments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtFoodstuffSearchResultFragments = recyclerViewAtFoodstuffSearchResultFragments;
  }

  /**
   * There is no getter, so mViewModel is reachable only from subclasses and this package.
   */
  public abstract void setViewModel(@Nullable FoodstuffSearchResultsViewModel viewModel);

  @NonNull
  public static FragmentFoodstuffSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodstuffSearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToParent false, the returned binding's root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<FragmentFoodstuffSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_foodstuff_search_results, null, false, component);
  }
}
