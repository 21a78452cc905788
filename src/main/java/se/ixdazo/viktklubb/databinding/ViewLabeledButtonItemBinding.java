/*
 * Gives typed access to the view_labeled_button_item layout: a MaterialButton, a TextView and one
 * LabeledButtonVHM item. The constructor stores the two views passed in by the subclass, which
 * picks them out of the mapped layout. The inflate overloads create new views, and the bind
 * overloads wrap views that already exist. The shorter forms fill in DataBindingUtil's default
 * component and delegate to the longer ones.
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

import com.google.android.material.button.MaterialButton;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM;

@SuppressWarnings("unused")
public abstract class ViewLabeledButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonAtShowMoreView;

  @NonNull
  public final TextView labelAtShowMoreView;

  @Bindable
  protected LabeledButtonVHM mItem;

  protected ViewLabeledButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAtShowMoreView, TextView labelAtShowMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAtShowMoreView = buttonAtShowMoreView;
    this.labelAtShowMoreView = labelAtShowMoreView;
  }

  public abstract void setItem(@Nullable LabeledButtonVHM item);

  @Nullable
  public LabeledButtonVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewLabeledButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabeledButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters, and the new view is not
    // added to it.
    return ViewDataBinding.<ViewLabeledButtonItemBinding>inflateInternal(inflater, R.layout.view_labeled_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabeledButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabeledButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewLabeledButtonItemBinding>inflateInternal(inflater, R.layout.view_labeled_button_item, null, false, component);
  }

  public static ViewLabeledButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabeledButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing the binding for R.layout.view_labeled_button_item.
    return (ViewLabeledButtonItemBinding)bind(component, view, R.layout.view_labeled_button_item);
  }
}
