/*
 * Declares the typed binding for the view_headline5_item layout. It exposes that layout's TextView
 * and stores a Title18ViewHolderModel item, and a concrete subclass implements setItem to bind the
 * item to the view. Callers can inflate the layout through an inflate overload or attach to a view
 * already inflated with bind. Every overload forwards to a ViewDataBinding helper keyed by
 * R.layout.view_headline5_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.Title18ViewHolderModel;

@SuppressWarnings("unchecked")
public abstract class ViewHeadline5ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelAtLogbookCalendarButton;

  /**
   * Last value passed to setItem; it stays null until an item is set.
   */
  @Bindable
  protected Title18ViewHolderModel mItem;

  protected ViewHeadline5ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelAtLogbookCalendarButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAtLogbookCalendarButton = labelAtLogbookCalendarButton;
  }

  /**
   * Implementations keep the item, flag it dirty and request a rebind instead of changing the view
   * right away.
   */
  public abstract void setItem(@Nullable Title18ViewHolderModel item);

  @Nullable
  public Title18ViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewHeadline5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadline5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ViewHeadline5ItemBinding>inflateInternal(inflater, R.layout.view_headline5_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeadline5ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadline5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<ViewHeadline5ItemBinding>inflateInternal(inflater, R.layout.view_headline5_item, null, false, component);
  }

  @NonNull
  public static ViewHeadline5ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadline5ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is looked up by layout id, so view must have been inflated from view_headline5_item
    // for the cast to hold.
    return (ViewHeadline5ItemBinding)bind(component, view, R.layout.view_headline5_item);
  }
}
