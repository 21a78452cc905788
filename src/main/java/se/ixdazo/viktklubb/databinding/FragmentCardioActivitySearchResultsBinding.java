/*
 * Gives typed access to the fragment_cardio_activity_search_results layout. The static inflate and
 * bind methods pass that layout id to ViewDataBinding, which builds the concrete binding and
 * returns it as this type. Callers then use the public recycler view field and hand a
 * CardioActivitySearchResultsViewModel to setViewModel. That method is abstract here, so storing
 * the model and refreshing the views happen in the subclass.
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
import se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel;

/**
 * Holds the one view callers need directly plus the bindable view model, while the view updates
 * stay in the subclass.
 */
public abstract class FragmentCardioActivitySearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtCardioActivitySearchResultsFragment;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, so it is null until
   * a view model has been supplied.
   */
  @Bindable
  protected CardioActivitySearchResultsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the recycler view
   * arrives already resolved from the inflated hierarchy.
   */
  protected FragmentCardioActivitySearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyboardDismissingRecyclerView recyclerViewAtCardioActivitySearchResultsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtCardioActivitySearchResultsFragment = recyclerViewAtCardioActivitySearchResultsFragment;
  }

  public abstract void setViewModel(@Nullable CardioActivitySearchResultsViewModel viewModel);

  @Nullable
  public CardioActivitySearchResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardioActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; when none was installed, a null
    // component reaches the subclass constructor, which refuses it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardioActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardioActivitySearchResultsBinding>inflateInternal(inflater, R.layout.fragment_cardio_activity_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardioActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardioActivitySearchResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is created detached and the caller must add
    // the root view to a container itself.
    return ViewDataBinding.<FragmentCardioActivitySearchResultsBinding>inflateInternal(inflater, R.layout.fragment_cardio_activity_search_results, null, false, component);
  }

  public static FragmentCardioActivitySearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardioActivitySearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (FragmentCardioActivitySearchResultsBinding)bind(component, view, R.layout.fragment_cardio_activity_search_results);
  }
}
