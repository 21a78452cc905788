/*
 * Abstract binding for the empty-space item layout that holds the bindable
 * EmptySpaceItemViewHolderModel. Its static factories inflate R.layout.view_empty_space_item or
 * bind an existing view from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed variants, which
 * call the base class.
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
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel;

public abstract class ViewEmptySpaceItemBinding extends ViewDataBinding {
  /**
   * ViewEmptySpaceItemBindingImpl sets this field in setItem, and getItem returns it; it is null
   * until an item is set.
   */
  @Bindable
  protected EmptySpaceItemViewHolderModel mItem;

  protected ViewEmptySpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ViewEmptySpaceItemBindingImpl stores the item, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable EmptySpaceItemViewHolderModel Item);

  @Nullable
  public EmptySpaceItemViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ViewEmptySpaceItemBinding>inflateInternal(inflater, R.layout.view_empty_space_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewEmptySpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ViewEmptySpaceItemBinding>inflateInternal(inflater, R.layout.view_empty_space_item, null, false, component);
  }

  public static ViewEmptySpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewEmptySpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from view_empty_space_item, cast to this type.
    return (ViewEmptySpaceItemBinding)bind(component, view, R.layout.view_empty_space_item);
  }
}
