/*
 * Gives typed access to the fragment_strength_activity_search_results layout. The static inflate
 * and bind methods pass that layout id to ViewDataBinding, which creates the concrete binding and
 * returns it under this type. Callers then use the exposed recycler view and supply a
 * StrengthActivitySearchResultsViewModel through setViewModel. That method is abstract here, so
 * keeping the model and updating the views are left to the subclass.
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
import se.ixdazo.viktklubb.features.search.activity.StrengthActivitySearchResultsViewModel;

/**
 * Exposes the single view callers use directly plus the bindable view model, and keeps all
 * view-update logic in the subclass.
 */
public abstract class FragmentStrengthActivitySearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtStrengthActivitySearchResultsFragment;

  /**
   * Written by the subclass's setViewModel and handed back unchanged by getViewModel, so it reads
   * null until a view model is given.
   */
  @Bindable
  protected StrengthActivitySearchResultsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses, and the
   * recycler view comes already resolved from the inflated tree.
   */
  protected FragmentStrengthActivitySearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardDismissingRecyclerView recyclerViewAtStrengthActivitySearchResultsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtStrengthActivitySearchResultsFragment = recyclerViewAtStrengthActivitySearchResultsFragment;
  }

  public abstract void setViewModel(@Nullable StrengthActivitySearchResultsViewModel viewModel);

  @Nullable
  public StrengthActivitySearchResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStrengthActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; if none was installed, the subclass
    // constructor receives null and rejects it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrengthActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrengthActivitySearchResultsBinding>inflateInternal(inflater, R.layout.fragment_strength_activity_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrengthActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrengthActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the returned root
    // view to a container.
    return ViewDataBinding.<FragmentStrengthActivitySearchResultsBinding>inflateInternal(inflater, R.layout.fragment_strength_activity_search_results, null, false, component);
  }

  public static FragmentStrengthActivitySearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrengthActivitySearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentStrengthActivitySearchResultsBinding)bind(component, view, R.layout.fragment_strength_activity_search_results);
  }
}
