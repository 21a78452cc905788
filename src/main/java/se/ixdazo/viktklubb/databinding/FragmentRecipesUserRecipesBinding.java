/*
 * Gives typed access to the user recipes layout: an empty-state LinearLayout, an ErrorView, a
 * ProgressIndicatorView, a SwitcherSwipeRefreshLayout and a RecyclerView, plus a bindable
 * RecipesUserRecipesViewModel. The inflate overloads load fragment_recipes_user_recipes through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent(). The views reach the fields only
 * through the protected constructor, so a subclass must find them and pass them in. setViewModel
 * is abstract, so storing the model is also left to that subclass.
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
import se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel;

public abstract class FragmentRecipesUserRecipesBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout emptyViewAtUserRecipesFragment;

  @NonNull
  public final ErrorView errorViewAtUserRecipesFragment;

  @NonNull
  public final ProgressIndicatorView progressViewAtUserRecipesFragment;

  @NonNull
  public final SwitcherSwipeRefreshLayout ptrAtUserRecipesFragment;

  @NonNull
  public final RecyclerView recyclerViewAtUserRecipesFragment;

  /**
   * getViewModel returns this field as stored, so it is null until the subclass setter assigns it.
   */
  @Bindable
  protected RecipesUserRecipesViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields a subclass can
   * register. The five views arrive already found.
   */
  protected FragmentRecipesUserRecipesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyViewAtUserRecipesFragment,
      ErrorView errorViewAtUserRecipesFragment,
      ProgressIndicatorView progressViewAtUserRecipesFragment,
      SwitcherSwipeRefreshLayout ptrAtUserRecipesFragment,
      RecyclerView recyclerViewAtUserRecipesFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewAtUserRecipesFragment = emptyViewAtUserRecipesFragment;
    this.errorViewAtUserRecipesFragment = errorViewAtUserRecipesFragment;
    this.progressViewAtUserRecipesFragment = progressViewAtUserRecipesFragment;
    this.ptrAtUserRecipesFragment = ptrAtUserRecipesFragment;
    this.recyclerViewAtUserRecipesFragment = recyclerViewAtUserRecipesFragment;
  }

  public abstract void setViewModel(@Nullable RecipesUserRecipesViewModel viewModel);

  @Nullable
  public RecipesUserRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecipesUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params, and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentRecipesUserRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes_user_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipesUserRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesUserRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentRecipesUserRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes_user_recipes, null, false, component);
  }

  public static FragmentRecipesUserRecipesBinding bind(@NonNull View view) {
    // Uses the default binding component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipesUserRecipesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The view is expected to be the root of
    // fragment_recipes_user_recipes.
    return (FragmentRecipesUserRecipesBinding)bind(component, view, R.layout.fragment_recipes_user_recipes);
  }
}
