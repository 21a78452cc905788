/*
 * Declares the typed view handles and the view-model slot for the waist-logging layout, plus
 * static entry points that either inflate that layout or wrap an already inflated view and return
 * the binding. The overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated overloads. Those hand it to the base class's inflateInternal or bind,
 * always with R.layout.activity_log_waist.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel;

public abstract class ActivityLogWaistBinding extends ViewDataBinding {
  @NonNull
  public final MaterialNumberPicker cmPickerAtLogWaistActivity;

  @NonNull
  public final TextView delimiterAtLogWaistActivity;

  @NonNull
  public final MaterialNumberPicker dmPickerAtLogWaistActivity;

  @NonNull
  public final ErrorView errorViewAtLogWaistActivity;

  @NonNull
  public final ProgressIndicatorView progressAtLogWaistActivity;

  @NonNull
  public final Button registerButtonAtLogWaistActivity;

  @NonNull
  public final ConstraintLayout rootViewAtLogWaistActivity;

  @NonNull
  public final Toolbar toolbarAtLogWaistActivity;

  /**
   * Current view model; the subclass writes it in setViewModel, and it stays null until that is
   * called.
   */
  @Bindable
  protected LogWaistViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount sizes
   * the base class's table of observed values, one slot per watched LiveData or flow.
   */
  protected ActivityLogWaistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialNumberPicker cmPickerAtLogWaistActivity, TextView delimiterAtLogWaistActivity,
      MaterialNumberPicker dmPickerAtLogWaistActivity, ErrorView errorViewAtLogWaistActivity,
      ProgressIndicatorView progressAtLogWaistActivity, Button registerButtonAtLogWaistActivity,
      ConstraintLayout rootViewAtLogWaistActivity, Toolbar toolbarAtLogWaistActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmPickerAtLogWaistActivity = cmPickerAtLogWaistActivity;
    this.delimiterAtLogWaistActivity = delimiterAtLogWaistActivity;
    this.dmPickerAtLogWaistActivity = dmPickerAtLogWaistActivity;
    this.errorViewAtLogWaistActivity = errorViewAtLogWaistActivity;
    this.progressAtLogWaistActivity = progressAtLogWaistActivity;
    this.registerButtonAtLogWaistActivity = registerButtonAtLogWaistActivity;
    this.rootViewAtLogWaistActivity = rootViewAtLogWaistActivity;
    this.toolbarAtLogWaistActivity = toolbarAtLogWaistActivity;
  }

  /**
   * The subclass stores the model and marks the bindings dirty, so the new model's values reach
   * the views on the next rebind.
   */
  public abstract void setViewModel(@Nullable LogWaistViewModel viewModel);

  @Nullable
  public LogWaistViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ActivityLogWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every overload builds this same layout.
   */
  @NonNull
  @Deprecated
  public static ActivityLogWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogWaistBinding>inflateInternal(inflater, R.layout.activity_log_waist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to the screen itself.
   */
  @NonNull
  public static ActivityLogWaistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogWaistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogWaistBinding>inflateInternal(inflater, R.layout.activity_log_waist, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from activity_log_waist instead of inflating a
   * new one.
   */
  @NonNull
  public static ActivityLogWaistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class returns a general binding for the layout id; the cast narrows it to this type.
   */
  @Deprecated
  public static ActivityLogWaistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogWaistBinding)bind(component, view, R.layout.activity_log_waist);
  }
}
