/*
 * Declares the binding for the shopping list header layout. It exposes the header TextView and the
 * root FrameLayout, holds the bound ShoppingListHeaderViewHolderModel in mItem, and provides
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.view_shopping_list_header, and the non-deprecated overloads only add DataBindingUtil's
 * default component. A concrete subclass supplies setItem and the logic that writes the model into
 * the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListHeaderViewHolderModel;

public abstract class ViewShoppingListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerAtShoppingListHeaderView;

  @NonNull
  public final FrameLayout rootAtShoppingListHeaderView;

  /**
   * Subclasses write this field from setItem, which also marks the binding dirty. getItem returns
   * whatever was last set, possibly null.
   */
  @Bindable
  protected ShoppingListHeaderViewHolderModel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views arrive
   * already located and cast by the subclass.
   */
  protected ViewShoppingListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerAtShoppingListHeaderView, FrameLayout rootAtShoppingListHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAtShoppingListHeaderView = headerAtShoppingListHeaderView;
    this.rootAtShoppingListHeaderView = rootAtShoppingListHeaderView;
  }

  public abstract void setItem(@Nullable ShoppingListHeaderViewHolderModel item);

  @Nullable
  public ShoppingListHeaderViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component so callers need not know about DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewShoppingListHeaderBinding>inflateInternal(inflater, R.layout.view_shopping_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout parameters from the XML are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<ViewShoppingListHeaderBinding>inflateInternal(inflater, R.layout.view_shopping_list_header, null, false, component);
  }

  public static ViewShoppingListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShoppingListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from view_shopping_list_header. The cast narrows the
    // general binding returned for that layout.
    return (ViewShoppingListHeaderBinding)bind(component, view, R.layout.view_shopping_list_header);
  }
}
