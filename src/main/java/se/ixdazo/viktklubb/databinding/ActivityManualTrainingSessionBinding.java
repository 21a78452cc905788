/*
 * Gives typed access to the views of the activity_manual_training_session layout and to the
 * ManualTrainingSessionViewModel bound to them. Callers obtain an instance from one of the inflate
 * overloads or from bind on an existing view. The overloads without a component fetch
 * DataBindingUtil's default and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding. How the model reaches the views is left to a subclass's setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityManualTrainingSessionBinding extends ViewDataBinding {
  public final ComposeView addKcalToDailyBudgetView;

  public final NestedScrollView content;

  public final UnderlinedTitle18 headlineLabel;

  public final LinearLayout rootAtLogTrainingSessionActivity;

  public final TransparentToolbar toolbarAtLogRecipeActivity;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ManualTrainingSessionViewModel mViewModel;

  /**
   * The view arguments arrive already cast by the subclass, and _localFieldCount tells the base
   * class how many observable values it may track.
   */
  protected ActivityManualTrainingSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView addKcalToDailyBudgetView, NestedScrollView content,
      UnderlinedTitle18 headlineLabel, LinearLayout rootAtLogTrainingSessionActivity,
      TransparentToolbar toolbarAtLogRecipeActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKcalToDailyBudgetView = addKcalToDailyBudgetView;
    this.content = content;
    this.headlineLabel = headlineLabel;
    this.rootAtLogTrainingSessionActivity = rootAtLogTrainingSessionActivity;
    this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
  }

  public abstract void setViewModel(ManualTrainingSessionViewModel viewModel);

  public ManualTrainingSessionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to it.
   */
  public static ActivityManualTrainingSessionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualTrainingSessionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityManualTrainingSessionBinding>inflateInternal(inflater, R.layout.activity_manual_training_session, root, attachToRoot, component);
  }

  public static ActivityManualTrainingSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualTrainingSessionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root has no parent and must be attached by
    // the caller.
    return ViewDataBinding.<ActivityManualTrainingSessionBinding>inflateInternal(inflater, R.layout.activity_manual_training_session, null, false, component);
  }

  public static ActivityManualTrainingSessionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualTrainingSessionBinding bind(View view, Object component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // to this abstract type.
    return (ActivityManualTrainingSessionBinding)bind(component, view, R.layout.activity_manual_training_session);
  }
}
