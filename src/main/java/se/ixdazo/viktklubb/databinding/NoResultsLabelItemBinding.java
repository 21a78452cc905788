/*
 * Ties the no_results_label_item layout to a NoResultsLabelViewHolderModel kept in the bindable
 * item field. The static inflate methods build a binding by inflating that layout. The bind
 * methods wrap a view that was already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated variants that take one.
 * Subclasses implement setItem, which stores the model and schedules the views to be refreshed
 * from it.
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
import se.ixdazo.viktklubb.core.databinding.NoResultsLabelViewHolderModel;

public abstract class NoResultsLabelItemBinding extends ViewDataBinding {
  @Bindable
  protected NoResultsLabelViewHolderModel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed unchanged to
   * ViewDataBinding.
   */
  protected NoResultsLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NoResultsLabelViewHolderModel item);

  @Nullable
  public NoResultsLabelViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static NoResultsLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultsLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoResultsLabelItemBinding>inflateInternal(inflater, R.layout.no_results_label_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultsLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultsLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<NoResultsLabelItemBinding>inflateInternal(inflater, R.layout.no_results_label_item, null, false, component);
  }

  @NonNull
  public static NoResultsLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultsLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from no_results_label_item, since that layout id
    // decides which binding class is built.
    return (NoResultsLabelItemBinding)bind(component, view, R.layout.no_results_label_item);
  }
}
