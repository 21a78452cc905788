/*
 * Gives typed access to the four views of activity_barcode_connection_search and to the bindable
 * BarcodeConnectionSearchViewModel. Every factory, whether inflate or bind, resolves to the
 * library's inflateInternal or bind with this layout's id. The overloads without a component use
 * DataBindingUtil's default component. A subclass supplies setViewModel and the code that pushes
 * values into the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel;

/**
 * Typed handle to the views of the activity_barcode_connection_search layout plus its view model.
 * The update logic lives in the subclass.
 */
public abstract class ActivityBarcodeConnectionSearchBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardDismissingRecyclerView recyclerViewAtBarcodeConnectionSearchActivity;

  @NonNull
  public final ConstraintLayout rootViewAtBarcodeConnectionSearchActivity;

  @NonNull
  public final SearchField searchViewAtBarcodeConnectionSearchActivity;

  @NonNull
  public final Toolbar toolbarAtBarcodeConnectionSearchActivity;

  @Bindable
  protected BarcodeConnectionSearchViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable slots the subclass
   * may register.
   */
  protected ActivityBarcodeConnectionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardDismissingRecyclerView recyclerViewAtBarcodeConnectionSearchActivity,
      ConstraintLayout rootViewAtBarcodeConnectionSearchActivity,
      SearchField searchViewAtBarcodeConnectionSearchActivity,
      Toolbar toolbarAtBarcodeConnectionSearchActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtBarcodeConnectionSearchActivity = recyclerViewAtBarcodeConnectionSearchActivity;
    this.rootViewAtBarcodeConnectionSearchActivity = rootViewAtBarcodeConnectionSearchActivity;
    this.searchViewAtBarcodeConnectionSearchActivity = searchViewAtBarcodeConnectionSearchActivity;
    this.toolbarAtBarcodeConnectionSearchActivity = toolbarAtBarcodeConnectionSearchActivity;
  }

  /**
   * The implementation is expected to store mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BarcodeConnectionSearchViewModel viewModel);

  @Nullable
  public BarcodeConnectionSearchViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityBarcodeConnectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeConnectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, or attached to it when attachToRoot is true,
    // and returns the binding built for the new view tree.
    return ViewDataBinding.<ActivityBarcodeConnectionSearchBinding>inflateInternal(inflater, R.layout.activity_barcode_connection_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeConnectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeConnectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return ViewDataBinding.<ActivityBarcodeConnectionSearchBinding>inflateInternal(inflater, R.layout.activity_barcode_connection_search, null, false, component);
  }

  public static ActivityBarcodeConnectionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeConnectionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_barcode_connection_search,
    // whose id is passed along.
    return (ActivityBarcodeConnectionSearchBinding)bind(component, view, R.layout.activity_barcode_connection_search);
  }
}
