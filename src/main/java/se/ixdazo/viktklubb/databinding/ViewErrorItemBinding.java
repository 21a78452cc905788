/*
 * Abstract binding for the view_error_item layout that holds an ErrorViewHolderModel item. Its
 * static inflate and bind factories all pass through ViewDataBinding with
 * R.layout.view_error_item, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem, so assigning an
 * item there is what schedules the views to update.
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
import se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel;

public abstract class ViewErrorItemBinding extends ViewDataBinding {
  /**
   * Null until setItem is first called; the concrete binding reads it on every binding pass and
   * again when the action callback fires.
   */
  @Bindable
  protected ErrorViewHolderModel mItem;

  protected ViewErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ErrorViewHolderModel item);

  @Nullable
  public ErrorViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which the concrete
    // binding requires to be non-null when it is constructed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewErrorItemBinding>inflateInternal(inflater, R.layout.view_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<ViewErrorItemBinding>inflateInternal(inflater, R.layout.view_error_item, null, false, component);
  }

  public static ViewErrorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewErrorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_error_item, because the base bind resolves
    // the binding by that layout id.
    return (ViewErrorItemBinding)bind(component, view, R.layout.view_error_item);
  }
}
