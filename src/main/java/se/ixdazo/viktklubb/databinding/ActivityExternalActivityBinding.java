/*
 * Declares the binding for the activity_external_activity layout: nine views from that layout are
 * exposed as final fields, and the current ExternalTrainingSessionViewModel is held in mViewModel.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which builds the
 * concrete subclass. That subclass fills the fields through the protected constructor and
 * implements setViewModel. The deprecated overloads take an explicit binding component; the others
 * pass DataBindingUtil.getDefaultComponent().
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityExternalActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView addKcalToDailyBudgetView;

  @NonNull
  public final ComposeView editInfoBox;

  @NonNull
  public final ErrorView errorViewAtAtExternalActivity;

  @NonNull
  public final TextView importedViaLabelAtExternalActivityActivity;

  @NonNull
  public final ProgressIndicatorView progressViewAtExternalActivity;

  @NonNull
  public final LinearLayout rootAtExternalActivityActivity;

  @NonNull
  public final ImageView sourceAppIconAtExternalActivityActivity;

  @NonNull
  public final TextView sourceAppNameLabelAtExternalActivityActivity;

  @NonNull
  public final TransparentToolbar toolbarAtLogRecipeActivity;

  /**
   * Current view model, null until the subclass's setViewModel stores one; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ExternalTrainingSessionViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout and keeps them. _localFieldCount tells
   * the base class how many observable sources the subclass may register; the subclass shown here
   * passes nine.
   */
  protected ActivityExternalActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView addKcalToDailyBudgetView, ComposeView editInfoBox,
      ErrorView errorViewAtAtExternalActivity, TextView importedViaLabelAtExternalActivityActivity,
      ProgressIndicatorView progressViewAtExternalActivity,
      LinearLayout rootAtExternalActivityActivity, ImageView sourceAppIconAtExternalActivityActivity,
      TextView sourceAppNameLabelAtExternalActivityActivity,
      TransparentToolbar toolbarAtLogRecipeActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKcalToDailyBudgetView = addKcalToDailyBudgetView;
    this.editInfoBox = editInfoBox;
    this.errorViewAtAtExternalActivity = errorViewAtAtExternalActivity;
    this.importedViaLabelAtExternalActivityActivity = importedViaLabelAtExternalActivityActivity;
    this.progressViewAtExternalActivity = progressViewAtExternalActivity;
    this.rootAtExternalActivityActivity = rootAtExternalActivityActivity;
    this.sourceAppIconAtExternalActivityActivity = sourceAppIconAtExternalActivityActivity;
    this.sourceAppNameLabelAtExternalActivityActivity = sourceAppNameLabelAtExternalActivityActivity;
    this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind, so views update
   * on a later pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable ExternalTrainingSessionViewModel viewModel);

  @Nullable
  public ExternalTrainingSessionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and nothing attached, using the default binding component.
   */
  @NonNull
  public static ActivityExternalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree whose binding is returned.
    return ViewDataBinding.<ActivityExternalActivityBinding>inflateInternal(inflater, R.layout.activity_external_activity, null, false, component);
  }

  @NonNull
  public static ActivityExternalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalActivityBinding>inflateInternal(inflater, R.layout.activity_external_activity, root, attachToRoot, component);
  }

  /**
   * The view must come from activity_external_activity, since the cast relies on the base bind
   * resolving that layout to this class.
   */
  public static ActivityExternalActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExternalActivityBinding)bind(component, view, R.layout.activity_external_activity);
  }
}
