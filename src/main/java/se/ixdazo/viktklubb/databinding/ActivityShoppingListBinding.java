/*
 * Declares typed access to the recycler view, root layout and toolbar of
 * R.layout.activity_shopping_list, plus a ShoppingListViewModel slot. The static inflate and bind
 * helpers create or attach the layout and cast the result to this type. They either use the
 * default component from DataBindingUtil or accept one explicitly. The concrete subclass
 * implements setViewModel and decides which views react to it.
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

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListViewModel;

public abstract class ActivityShoppingListBinding extends ViewDataBinding {
  /**
   * List view that the subclass fills from the view model's items.
   */
  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtShoppingListActivity;

  @NonNull
  public final LinearLayout rootViewAtShoppingListActivity;

  /**
   * Toolbar held for the owning screen to configure; no view model value is bound to it.
   */
  @NonNull
  public final TransparentToolbar toolbarAtShoppingListActivity;

  /**
   * Protected so the subclass can assign it in setViewModel; getViewModel reads it back unchanged.
   */
  @Bindable
  protected ShoppingListViewModel mViewModel;

  /**
   * The three views arrive already cast from the subclass's mapBindings result, and
   * _localFieldCount sizes the base class's observer slots.
   */
  protected ActivityShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultVerticalRecyclerView recyclerViewAtShoppingListActivity,
      LinearLayout rootViewAtShoppingListActivity,
      TransparentToolbar toolbarAtShoppingListActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtShoppingListActivity = recyclerViewAtShoppingListActivity;
    this.rootViewAtShoppingListActivity = rootViewAtShoppingListActivity;
    this.toolbarAtShoppingListActivity = toolbarAtShoppingListActivity;
  }

  public abstract void setViewModel(@Nullable ShoppingListViewModel viewModel);

  @Nullable
  public ShoppingListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to root.
   */
  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShoppingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached (null parent, not attached), so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityShoppingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_list, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from activity_shopping_list.
    return (ActivityShoppingListBinding)bind(component, view, R.layout.activity_shopping_list);
  }
}
