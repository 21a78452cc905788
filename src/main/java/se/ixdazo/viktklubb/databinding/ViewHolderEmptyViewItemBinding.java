/*
 * Declares the typed binding for view_holder_empty_view_item. It holds no view references and
 * carries only an EmptyViewItemViewHolderModel item, which a concrete subclass binds. Instances
 * come from inflating the layout or from binding an already inflated view. Each path forwards to a
 * ViewDataBinding helper keyed by R.layout.view_holder_empty_view_item. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import se.ixdazo.viktklubb.core.databinding.EmptyViewItemViewHolderModel;

@SuppressWarnings("unchecked")
public abstract class ViewHolderEmptyViewItemBinding extends ViewDataBinding {
  /**
   * Item from the last setItem call; null until one is set.
   */
  @Bindable
  protected EmptyViewItemViewHolderModel mItem;

  /**
   * Passes no view references on, since this class declares no view fields.
   */
  protected ViewHolderEmptyViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule the rebind that applies it.
   */
  public abstract void setItem(@Nullable EmptyViewItemViewHolderModel item);

  @Nullable
  public EmptyViewItemViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewHolderEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewHolderEmptyViewItemBinding>inflateInternal(inflater, R.layout.view_holder_empty_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderEmptyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated view is returned detached.
    return ViewDataBinding.<ViewHolderEmptyViewItemBinding>inflateInternal(inflater, R.layout.view_holder_empty_view_item, null, false, component);
  }

  @NonNull
  public static ViewHolderEmptyViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderEmptyViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from view_holder_empty_view_item
    // for the cast to hold.
    return (ViewHolderEmptyViewItemBinding)bind(component, view, R.layout.view_holder_empty_view_item);
  }
}
