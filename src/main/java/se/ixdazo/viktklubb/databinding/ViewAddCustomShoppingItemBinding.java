/*
 * Ties the view_add_custom_shopping_item layout to an AddCustomItemViewHolder kept in the bindable
 * item field. The layout is a ConstraintLayout holding an add ImageButton and a LabeledTextField
 * for the name. The static inflate methods inflate that layout, and the bind methods wrap a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component. The subclass implements setItem and keeps the text field and the item's name in step
 * in both directions.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;
import se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder;

public abstract class ViewAddCustomShoppingItemBinding extends ViewDataBinding {
  /**
   * A click here calls the item's onAddClicked with this button, through the subclass's listener.
   */
  @NonNull
  public final ImageButton AddButtonAtAddCustomShoppingItemView;

  /**
   * Its text is bound both ways to item.name, and its done action runs item.onDoneClicked.
   */
  @NonNull
  public final LabeledTextField nameInputAtAddCustomShoppingItemView;

  @NonNull
  public final ConstraintLayout rootAtAddCustomShoppingItemView;

  @Bindable
  protected AddCustomItemViewHolder mItem;

  /**
   * The subclass passes 1 as _localFieldCount, the slot it uses to observe item.name.
   */
  protected ViewAddCustomShoppingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton AddButtonAtAddCustomShoppingItemView,
      LabeledTextField nameInputAtAddCustomShoppingItemView,
      ConstraintLayout rootAtAddCustomShoppingItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AddButtonAtAddCustomShoppingItemView = AddButtonAtAddCustomShoppingItemView;
    this.nameInputAtAddCustomShoppingItemView = nameInputAtAddCustomShoppingItemView;
    this.rootAtAddCustomShoppingItemView = rootAtAddCustomShoppingItemView;
  }

  public abstract void setItem(@Nullable AddCustomItemViewHolder item);

  @Nullable
  public AddCustomItemViewHolder getItem() {
    return mItem;
  }

  @NonNull
  public static ViewAddCustomShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddCustomShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_add_custom_shopping_item and builds its binding with the given component.
    return ViewDataBinding.<ViewAddCustomShoppingItemBinding>inflateInternal(inflater, R.layout.view_add_custom_shopping_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddCustomShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddCustomShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewAddCustomShoppingItemBinding>inflateInternal(inflater, R.layout.view_add_custom_shopping_item, null, false, component);
  }

  @NonNull
  public static ViewAddCustomShoppingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddCustomShoppingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from view_add_custom_shopping_item, since that
    // layout id picks the binding class.
    return (ViewAddCustomShoppingItemBinding)bind(component, view, R.layout.view_add_custom_shopping_item);
  }
}
