/*
 * Exposes the ComposeView of the view_compose_view_holder layout and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those go
 * through ViewDataBinding.inflateInternal or the library's bind and cast the result to this type.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public abstract class ViewComposeViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The ComposeView has already been located in the inflated hierarchy before this runs; the base
   * class keeps the root and the local field count.
   */
  protected ViewComposeViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ViewComposeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComposeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComposeViewHolderBinding>inflateInternal(inflater, R.layout.view_compose_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComposeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComposeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ViewComposeViewHolderBinding>inflateInternal(inflater, R.layout.view_compose_view_holder, null, false, component);
  }

  public static ViewComposeViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComposeViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so the caller gets this binding type for a view of this
    // layout.
    return (ViewComposeViewHolderBinding)bind(component, view, R.layout.view_compose_view_holder);
  }
}
