/*
 * Gives typed access to the view_labeled_dropdown_item layout and its one LabeledDropdownVHM item,
 * which subclasses store in mItem through setItem. The inflate overloads create the layout's
 * views, optionally inside a parent, and the bind overloads wrap views already inflated from that
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.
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
import se.ixdazo.viktklubb.core.databinding.LabeledDropdownVHM;

@SuppressWarnings("unused")
public abstract class ViewLabeledDropdownItemBinding extends ViewDataBinding {
  @Bindable
  protected LabeledDropdownVHM mItem;

  protected ViewLabeledDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The component, root and local field count are passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LabeledDropdownVHM item);

  @Nullable
  public LabeledDropdownVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewLabeledDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabeledDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters, and the new view is not
    // added to it.
    return ViewDataBinding.<ViewLabeledDropdownItemBinding>inflateInternal(inflater, R.layout.view_labeled_dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabeledDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabeledDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ViewLabeledDropdownItemBinding>inflateInternal(inflater, R.layout.view_labeled_dropdown_item, null, false, component);
  }

  public static ViewLabeledDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabeledDropdownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind producing the binding that matches
    // R.layout.view_labeled_dropdown_item for this view.
    return (ViewLabeledDropdownItemBinding)bind(component, view, R.layout.view_labeled_dropdown_item);
  }
}
