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
import se.ixdazo.viktklubb.core.databinding.ArrowButtonViewHolderModel;

/**
 * Typed access to the view_arrow_button_item layout. The only bound variable is the item, and
 * applying it to the view is left to the subclass that implements setItem.
 */
public abstract class ViewArrowButtonItemBinding extends ViewDataBinding {
  /**
   * Read on each rebind. It stays null until setItem is called, and a null item is allowed.
   */
  @Bindable
  protected ArrowButtonViewHolderModel mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ViewArrowButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ArrowButtonViewHolderModel Item);

  @Nullable
  public ArrowButtonViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewArrowButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The implementation requires ArrowButtonBindings, so
    // construction fails if that default is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_arrow_button_item, root, attachToRoot,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArrowButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewArrowButtonItemBinding>inflateInternal(inflater, R.layout.view_arrow_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewArrowButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_arrow_button_item, null, false,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArrowButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewArrowButtonItemBinding>inflateInternal(inflater, R.layout.view_arrow_button_item, null, false, component);
  }

  @NonNull
  public static ViewArrowButtonItemBinding bind(@NonNull View view) {
    // The view must be the root of view_arrow_button_item for the cast inside to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#bind(Object, View,
   *     DataBindingComponent)
   *     DataBindingUtil.bind(view, bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArrowButtonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewArrowButtonItemBinding)bind(component, view, R.layout.view_arrow_button_item);
  }
}
