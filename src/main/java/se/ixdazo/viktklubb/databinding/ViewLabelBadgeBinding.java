/*
 * Gives a typed handle to the view_label_badge layout together with its one LabelBadgeVHM item.
 * The inflate overloads create the layout's views and the bind overloads attach to views that
 * already exist. The shorter overloads pass DataBindingUtil's default component to the longer
 * ones, which do the work through ViewDataBinding with R.layout.view_label_badge.
 * ViewLabelBadgeBindingImpl supplies setItem and writes the item to the view.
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
import se.ixdazo.viktklubb.core.databinding.LabelBadgeVHM;

@SuppressWarnings("unused")
public abstract class ViewLabelBadgeBinding extends ViewDataBinding {
  @Bindable
  protected LabelBadgeVHM mItem;

  protected ViewLabelBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LabelBadgeVHM item);

  @Nullable
  public LabelBadgeVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters, but the new view is not
    // added to it.
    return ViewDataBinding.<ViewLabelBadgeBinding>inflateInternal(inflater, R.layout.view_label_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ViewLabelBadgeBinding>inflateInternal(inflater, R.layout.view_label_badge, null, false, component);
  }

  public static ViewLabelBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing the binding that matches R.layout.view_label_badge for
    // this view.
    return (ViewLabelBadgeBinding)bind(component, view, R.layout.view_label_badge);
  }
}
