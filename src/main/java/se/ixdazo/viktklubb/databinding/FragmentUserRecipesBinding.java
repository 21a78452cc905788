/*
 * Gives typed access to the one recycler view of the user recipes list layout and to the
 * UserRecipesViewModel bound to it. Instances come from the static inflate methods, which inflate
 * R.layout.fragment_user_recipes, or from bind on a view already inflated from it. Storing the
 * model and updating the views falls to the concrete subclass through setViewModel, and
 * getViewModel returns what it stored.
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
import se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel;

public abstract class FragmentUserRecipesBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtUserRecipesFragment;

  @Bindable
  protected UserRecipesViewModel mViewModel;

  /**
   * _localFieldCount passes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentUserRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardDismissingRecyclerView recyclerViewAtUserRecipesFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtUserRecipesFragment = recyclerViewAtUserRecipesFragment;
  }

  /**
   * Abstract because storing the model and scheduling view updates is the concrete subclass's job.
   */
  public abstract void setViewModel(@Nullable UserRecipesViewModel viewModel);

  @Nullable
  public UserRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentUserRecipesBinding>inflateInternal(inflater, R.layout.fragment_user_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentUserRecipesBinding>inflateInternal(inflater, R.layout.fragment_user_recipes, null, false, component);
  }

  public static FragmentUserRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRecipesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_recipes.
    return (FragmentUserRecipesBinding)bind(component, view, R.layout.fragment_user_recipes);
  }
}
