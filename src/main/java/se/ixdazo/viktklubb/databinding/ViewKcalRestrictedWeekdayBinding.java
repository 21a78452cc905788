/*
 * Gives typed access to a layout with a single MaterialCheckBox for one weekday, plus its
 * WeekdayViewHolderModel item. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.view_kcal_restricted_weekday, and the bind overloads wrap an existing view. The
 * checkbox reference arrives through the constructor from the concrete subclass, which also
 * implements setItem.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel;

/**
 * Typed access to the view_kcal_restricted_weekday layout: one checkbox, bound to its weekday
 * item by the subclass.
 */
public abstract class ViewKcalRestrictedWeekdayBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the checkbox captured when the
   * binding was built.
   */
  @NonNull
  public final MaterialCheckBox checkboxAtKCalRestrictedWeekday;

  /**
   * Weekday item of this row. It is null until setItem stores one, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected WeekdayViewHolderModel mItem;

  protected ViewKcalRestrictedWeekdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkboxAtKCalRestrictedWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after super so the field is set before any subclass work that touches it.
    this.checkboxAtKCalRestrictedWeekday = checkboxAtKCalRestrictedWeekday;
  }

  /**
   * Implementations store the item and schedule the checkbox to be updated from it.
   */
  public abstract void setItem(@Nullable WeekdayViewHolderModel item);

  @Nullable
  public WeekdayViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewKcalRestrictedWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no component has to be passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKcalRestrictedWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal returns.
    return ViewDataBinding.<ViewKcalRestrictedWeekdayBinding>inflateInternal(inflater, R.layout.view_kcal_restricted_weekday, root, attachToRoot, component);
  }

  @NonNull
  public static ViewKcalRestrictedWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKcalRestrictedWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row's root is not attached and its layout_* attributes are not applied
    // yet.
    return ViewDataBinding.<ViewKcalRestrictedWeekdayBinding>inflateInternal(inflater, R.layout.view_kcal_restricted_weekday, null, false, component);
  }

  public static ViewKcalRestrictedWeekdayBinding bind(@NonNull View view) {
    // Binds to a view that was inflated without this binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKcalRestrictedWeekdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind builds for the weekday layout id.
    return (ViewKcalRestrictedWeekdayBinding)bind(component, view, R.layout.view_kcal_restricted_weekday);
  }
}
