/*
 * Holds typed references to the five views of the activity_change_kcal_restricted_days layout and
 * to the view model bound to it. It also offers static factories that either inflate that layout
 * or bind an existing view to it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. ActivityChangeKcalRestrictedDaysBindingImpl supplies setViewModel and the
 * actual view updates. The view fields are final and set once in the constructor, while the view
 * model changes only through setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel;

@SuppressWarnings("unused")
public abstract class ActivityChangeKcalRestrictedDaysBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtStartProgramActivity;

  @NonNull
  public final FrameLayout fragmentContainerAtKcalRestrictedDaysActivity;

  @NonNull
  public final ProgressIndicatorView progressBarAtStartProgramActivity;

  @NonNull
  public final ConstraintLayout rootAtChangeKcalRestrictedDaysActivyty;

  @NonNull
  public final TransparentToolbar toolbarAtKcalRestrictedDaysActivity;

  @Bindable
  protected ChangeKcalRestrictedDaysViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observable slots to reserve, and the subclass passes 3.
   */
  protected ActivityChangeKcalRestrictedDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorViewAtStartProgramActivity,
      FrameLayout fragmentContainerAtKcalRestrictedDaysActivity,
      ProgressIndicatorView progressBarAtStartProgramActivity,
      ConstraintLayout rootAtChangeKcalRestrictedDaysActivyty,
      TransparentToolbar toolbarAtKcalRestrictedDaysActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtStartProgramActivity = errorViewAtStartProgramActivity;
    this.fragmentContainerAtKcalRestrictedDaysActivity = fragmentContainerAtKcalRestrictedDaysActivity;
    this.progressBarAtStartProgramActivity = progressBarAtStartProgramActivity;
    this.rootAtChangeKcalRestrictedDaysActivyty = rootAtChangeKcalRestrictedDaysActivyty;
    this.toolbarAtKcalRestrictedDaysActivity = toolbarAtKcalRestrictedDaysActivity;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind instead of updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable ChangeKcalRestrictedDaysViewModel viewModel);

  @Nullable
  public ChangeKcalRestrictedDaysViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a detached layout, with a null parent and no attaching, using the app-wide default
   * binding component.
   */
  @NonNull
  public static ActivityChangeKcalRestrictedDaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It lets the caller pass its own component, which must be non-null because
   * the subclass reads ErrorViewBindings from it.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeKcalRestrictedDaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeKcalRestrictedDaysBinding>inflateInternal(inflater, R.layout.activity_change_kcal_restricted_days, null, false, component);
  }

  /**
   * root supplies layout params, and when attachToRoot is true the inflated view is added to it.
   */
  @NonNull
  public static ActivityChangeKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeKcalRestrictedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeKcalRestrictedDaysBinding>inflateInternal(inflater, R.layout.activity_change_kcal_restricted_days, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeKcalRestrictedDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view was inflated from activity_change_kcal_restricted_days.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeKcalRestrictedDaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangeKcalRestrictedDaysBinding)bind(component, view, R.layout.activity_change_kcal_restricted_days);
  }
}
