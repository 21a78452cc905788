/*
 * Gives typed access to the header row layout of an ingredients table and holds that row's item.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_ingredients_table_header_item, and both bind overloads wrap a view already
 * inflated from it. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the
 * binding component. A concrete subclass supplies setItem and the bind step.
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
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableHeaderItemVHM;

/**
 * Typed access to the view_ingredients_table_header_item layout, the header row of a recipe's
 * ingredients table.
 */
public abstract class ViewIngredientsTableHeaderItemBinding extends ViewDataBinding {
  /**
   * Bindable item of the header row. Only the subclass's setItem writes it, getItem reads it back,
   * and it is null until set.
   */
  @Bindable
  protected IngredientsTableHeaderItemVHM mItem;

  protected ViewIngredientsTableHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind.
   */
  public abstract void setItem(@Nullable IngredientsTableHeaderItemVHM item);

  @Nullable
  public IngredientsTableHeaderItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewIngredientsTableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row takes root's layout params but is not added to root. This is
    // the usual case for list rows, which the list attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIngredientsTableHeaderItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIngredientsTableHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_* attributes of the XML root are ignored until the row is
    // added to a parent.
    return ViewDataBinding.<ViewIngredientsTableHeaderItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_header_item, null, false, component);
  }

  public static ViewIngredientsTableHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIngredientsTableHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the result is
    // narrowed to this type.
    return (ViewIngredientsTableHeaderItemBinding)bind(component, view, R.layout.view_ingredients_table_header_item);
  }
}
