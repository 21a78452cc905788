/*
 * Declares the binding for view_text2_item, whose only bound view is its root, so no view fields
 * are exposed. It holds the Text2VHM in mItem and provides inflate and bind entry points. Each
 * entry point resolves to R.layout.view_text2_item, and the non-deprecated overloads pass
 * DataBindingUtil's default component.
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
import se.ixdazo.viktklubb.core.databinding.Text2VHM;

public abstract class ViewText2ItemBinding extends ViewDataBinding {
  @Bindable
  protected Text2VHM mItem;

  /**
   * No view parameters are taken, because the subclass keeps the single bound TextView privately.
   */
  protected ViewText2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Text2VHM item);

  @Nullable
  public Text2VHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewText2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component, which the subclass needs for its margin setters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewText2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ViewText2ItemBinding>inflateInternal(inflater, R.layout.view_text2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewText2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewText2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewText2ItemBinding>inflateInternal(inflater, R.layout.view_text2_item, null, false, component);
  }

  public static ViewText2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewText2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from view_text2_item for the cast to succeed.
    return (ViewText2ItemBinding)bind(component, view, R.layout.view_text2_item);
  }
}
