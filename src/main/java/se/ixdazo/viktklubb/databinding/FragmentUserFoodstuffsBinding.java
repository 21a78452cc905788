/*
 * Gives typed access to the one recycler view of the user foodstuffs list layout and to the
 * UserFoodstuffsViewModel bound to it. Instances come from the static inflate or bind methods,
 * which all resolve R.layout.fragment_user_foodstuffs through ViewDataBinding.
 * FragmentUserFoodstuffsBindingImpl, shown with this class, supplies setViewModel and updates the
 * list, its visibility and an error view from the model.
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
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel;

public abstract class FragmentUserFoodstuffsBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtUserFoodstuffsFragment;

  /**
   * Written by the subclass's setViewModel and read by the subclass's executeBindings; it is null
   * until a model is set.
   */
  @Bindable
  protected UserFoodstuffsViewModel mViewModel;

  /**
   * The subclass passes its bindings[1] view as the recycler view and 3 as _localFieldCount, one
   * slot for each LiveData it observes.
   */
  protected FragmentUserFoodstuffsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      KeyboardDismissingRecyclerView recyclerViewAtUserFoodstuffsFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtUserFoodstuffsFragment = recyclerViewAtUserFoodstuffsFragment;
  }

  public abstract void setViewModel(@Nullable UserFoodstuffsViewModel viewModel);

  @Nullable
  public UserFoodstuffsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component, which the subclass needs to be non-null for its
   * recycler view adapter.
   */
  @NonNull
  public static FragmentUserFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentUserFoodstuffsBinding>inflateInternal(inflater, R.layout.fragment_user_foodstuffs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserFoodstuffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFoodstuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentUserFoodstuffsBinding>inflateInternal(inflater, R.layout.fragment_user_foodstuffs, null, false, component);
  }

  public static FragmentUserFoodstuffsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserFoodstuffsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_user_foodstuffs.
    return (FragmentUserFoodstuffsBinding)bind(component, view, R.layout.fragment_user_foodstuffs);
  }
}
