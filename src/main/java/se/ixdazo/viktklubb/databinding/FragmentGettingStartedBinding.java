/*
 * Declares the getting-started screen's single bound button and its StartWeightPlanViewModel
 * variable, plus static factories that inflate or bind layout fragment_getting_started through
 * ViewDataBinding. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and setViewModel is supplied by a subclass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentGettingStartedBinding extends ViewDataBinding {
  /**
   * Stored exactly as the subclass constructor passes it in; the base class never reads or
   * modifies it.
   */
  public final Button nextButtonAtHeightFragment;

  @Bindable
  protected StartWeightPlanViewModel mViewModel;

  protected FragmentGettingStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButtonAtHeightFragment) {
    // _localFieldCount tells the base class how many observable slots to reserve for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButtonAtHeightFragment = nextButtonAtHeightFragment;
  }

  /**
   * Implementations must store the model and schedule a rebind themselves.
   */
  public abstract void setViewModel(@Nullable StartWeightPlanViewModel viewModel);

  @Nullable
  public StartWeightPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_getting_started, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, se.ixdazo.viktklubb.R.layout.fragment_getting_started, null, false, component);
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Normally developers should not use this method.
   */
  @Deprecated
  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when that view came from
    // fragment_getting_started.
    return (FragmentGettingStartedBinding)bind(component, view, se.ixdazo.viktklubb.R.layout.fragment_getting_started);
  }
}
