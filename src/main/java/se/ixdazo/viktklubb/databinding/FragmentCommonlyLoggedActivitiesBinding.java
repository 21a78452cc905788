/*
 * Declares the binding type for the fragment_commonly_logged_activities layout: final references
 * to the error view, progress indicator, recycler view and search field, plus two bindable view
 * model fields whose setters a subclass implements. The static inflate and bind factories create
 * or attach an instance, and all of them end in ViewDataBinding's inflateInternal or bind with
 * that layout id. The overloads without a component fill in DataBindingUtil's default component.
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
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel;
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel;

public abstract class FragmentCommonlyLoggedActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtCommonlyLoggedFoodFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtCommonlyLoggedFoodFragment;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedActivitiesFragment;

  @NonNull
  public final SearchField searchViewAtCommonlyLoggedActivityFragment;

  /**
   * Read back only through getParentActivityViewModel; the subclass setter decides whether setting
   * it triggers a rebind.
   */
  @Bindable
  protected CommonlyLoggedViewModel mParentActivityViewModel;

  @Bindable
  protected CommonlyLoggedActivitiesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected FragmentCommonlyLoggedActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorViewAtCommonlyLoggedFoodFragment,
      ProgressIndicatorView progressBarAtCommonlyLoggedFoodFragment,
      DefaultVerticalRecyclerView recyclerViewAtCommonlyLoggedActivitiesFragment,
      SearchField searchViewAtCommonlyLoggedActivityFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtCommonlyLoggedFoodFragment = errorViewAtCommonlyLoggedFoodFragment;
    this.progressBarAtCommonlyLoggedFoodFragment = progressBarAtCommonlyLoggedFoodFragment;
    this.recyclerViewAtCommonlyLoggedActivitiesFragment = recyclerViewAtCommonlyLoggedActivitiesFragment;
    this.searchViewAtCommonlyLoggedActivityFragment = searchViewAtCommonlyLoggedActivityFragment;
  }

  public abstract void setParentActivityViewModel(@Nullable CommonlyLoggedViewModel parentActivityViewModel);

  /**
   * Null until a view model has been set, and again after null is set.
   */
  @Nullable
  public CommonlyLoggedViewModel getParentActivityViewModel() {
    return mParentActivityViewModel;
  }

  public abstract void setViewModel(@Nullable CommonlyLoggedActivitiesViewModel viewModel);

  @Nullable
  public CommonlyLoggedActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default binding component; root may be null when attachToRoot is
   * false, as with LayoutInflater.
   */
  @NonNull
  public static FragmentCommonlyLoggedActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonlyLoggedActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonlyLoggedActivitiesBinding>inflateInternal(inflater, R.layout.fragment_commonly_logged_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonlyLoggedActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonlyLoggedActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonlyLoggedActivitiesBinding>inflateInternal(inflater, R.layout.fragment_commonly_logged_activities, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCommonlyLoggedActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonlyLoggedActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonlyLoggedActivitiesBinding)bind(component, view, R.layout.fragment_commonly_logged_activities);
  }
}
