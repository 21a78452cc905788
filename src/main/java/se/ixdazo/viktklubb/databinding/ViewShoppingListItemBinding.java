/*
 * Declares the binding for a shopping list row. It exposes the checkbox, delete button,
 * description and name text views and the ConstraintLayout root, holds the bound ShoppingItemVHM
 * in mItem, and provides static inflate and bind entry points. Every inflate overload ends in
 * inflateInternal with R.layout.view_shopping_list_item, and the non-deprecated overloads add
 * DataBindingUtil's default component. A concrete subclass implements setItem and writes the model
 * into these views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingItemVHM;

public abstract class ViewShoppingListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageButton deleteAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rootAtShoppingListItemView;

  /**
   * The subclass sets this through setItem and also reads it when a row button is tapped. getItem
   * may therefore return null.
   */
  @Bindable
  protected ShoppingItemVHM mItem;

  /**
   * Views are passed in the order checkbox, delete action, description, name, root. The subclass
   * takes each from its mapped-bindings array by a fixed index, so this order must match the
   * subclass's casts.
   */
  protected ViewShoppingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageButton deleteAction, TextView description, TextView name,
      ConstraintLayout rootAtShoppingListItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.deleteAction = deleteAction;
    this.description = description;
    this.name = name;
    this.rootAtShoppingListItemView = rootAtShoppingListItemView;
  }

  public abstract void setItem(@Nullable ShoppingItemVHM item);

  @Nullable
  public ShoppingItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's default component into the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it, which is what a list adapter creating rows needs.
    return ViewDataBinding.<ViewShoppingListItemBinding>inflateInternal(inflater, R.layout.view_shopping_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout parameters are not applied until the caller attaches
    // it.
    return ViewDataBinding.<ViewShoppingListItemBinding>inflateInternal(inflater, R.layout.view_shopping_list_item, null, false, component);
  }

  public static ViewShoppingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShoppingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_shopping_list_item for the binding lookup and the
    // cast to succeed.
    return (ViewShoppingListItemBinding)bind(component, view, R.layout.view_shopping_list_item);
  }
}
