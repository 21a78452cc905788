/*
 * Holds typed references to the views of the kcal-restricted-days layout and the two bindable
 * view-model slots that the layout's expressions read. Every static inflate and bind factory ends
 * in the library's inflateInternal or bind call for R.layout.fragment_kcal_restricted_days and
 * casts the result to this type. Callers create the binding through a factory, then call
 * setViewModel and setSharedViewModel. Subclasses implement those setters to store the model and
 * schedule a rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel;
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel;

public abstract class FragmentKcalRestrictedDaysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView daysRecyclerViewAtKcalRestrictedDaysFragment;

  @NonNull
  public final TextView headlineAtKcalRestrictedDaysFragment;

  @NonNull
  public final TextView messageLabelAtKcalRestrictedDaysFragment;

  @NonNull
  public final Button saveButtonAtKcalRestrictedDaysFragment;

  /**
   * Written only through the subclass setter. It stays null until setViewModel runs, and
   * getViewModel returns whatever was stored last.
   */
  @Bindable
  protected KcalRestrictedDaysViewModel mViewModel;

  @Bindable
  protected KcalRestrictedDaysSharedViewModel mSharedViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments are stored in the order given, and both labels are TextView, so swapping
   * them would still compile.
   */
  protected FragmentKcalRestrictedDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView daysRecyclerViewAtKcalRestrictedDaysFragment,
      TextView headlineAtKcalRestrictedDaysFragment,
      TextView messageLabelAtKcalRestrictedDaysFragment,
      Button saveButtonAtKcalRestrictedDaysFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysRecyclerViewAtKcalRestrictedDaysFragment = daysRecyclerViewAtKcalRestrictedDaysFragment;
    this.headlineAtKcalRestrictedDaysFragment = headlineAtKcalRestrictedDaysFragment;
    this.messageLabelAtKcalRestrictedDaysFragment = messageLabelAtKcalRestrictedDaysFragment;
    this.saveButtonAtKcalRestrictedDaysFragment = saveButtonAtKcalRestrictedDaysFragment;
  }

  /**
   * Abstract because storing the model must also mark it dirty and request a rebind, which the
   * subclass does.
   */
  public abstract void setViewModel(@Nullable KcalRestrictedDaysViewModel viewModel);

  @Nullable
  public KcalRestrictedDaysViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSharedViewModel(
      @Nullable KcalRestrictedDaysSharedViewModel sharedViewModel);

  @Nullable
  public KcalRestrictedDaysSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Passes the component currently held by DataBindingUtil, so a default set earlier in the app is
   * picked up here.
   */
  @NonNull
  public static FragmentKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentKcalRestrictedDaysBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kcal_restricted_days, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentKcalRestrictedDaysBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kcal_restricted_days, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_kcal_restricted_days; the cast assumes the
   * matching layout.
   */
  public static FragmentKcalRestrictedDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKcalRestrictedDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKcalRestrictedDaysBinding)bind(component, view, R.layout.fragment_kcal_restricted_days);
  }
}
