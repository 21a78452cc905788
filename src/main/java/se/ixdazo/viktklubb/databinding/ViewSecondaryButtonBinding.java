/*
 * Abstract binding for the secondary button layout. It holds the SecondaryButtonVHM item but
 * declares no view fields, so the button is reached only through the root view. Each inflate and
 * bind overload passes view_secondary_button to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given.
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
import se.ixdazo.viktklubb.core.databinding.SecondaryButtonVHM;

public abstract class ViewSecondaryButtonBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read by getItem and during the bind pass.
   */
  @Bindable
  protected SecondaryButtonVHM mItem;

  /**
   * Takes no view arguments; the subclass casts and keeps the root button itself.
   */
  protected ViewSecondaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SecondaryButtonVHM item);

  @Nullable
  public SecondaryButtonVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; ViewSecondaryButtonBindingImpl requires one that supplies
    // ViewBindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSecondaryButtonBinding>inflateInternal(inflater, R.layout.view_secondary_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is left unattached.
    return ViewDataBinding.<ViewSecondaryButtonBinding>inflateInternal(inflater, R.layout.view_secondary_button, null, false, component);
  }

  @NonNull
  public static ViewSecondaryButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSecondaryButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_secondary_button.
    return (ViewSecondaryButtonBinding)bind(component, view, R.layout.view_secondary_button);
  }
}
