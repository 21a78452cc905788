/*
 * Declares the view references and the shared StartWeightPlanViewModel variable for the
 * fragment_final_goal_overview layout, leaving the setter to a concrete subclass. All static
 * inflate and bind factories end in ViewDataBinding.inflateInternal or bind with that layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;

public abstract class FragmentFinalGoalOverviewBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor from the mapped views.
   */
  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final TextView headlineAtFinalGoalOverviewFragment;

  @NonNull
  public final Guideline horizontalCenterGuideline;

  @NonNull
  public final ImageView iconViewAtFinalGoalOverviewFragment;

  @NonNull
  public final TextView infoLabel1AtFinalGoalOverviewFragment;

  @NonNull
  public final TextView infoLabel2AtFinalGoalOverviewFragment;

  @NonNull
  public final TextView infoLabel3AtFinalGoalOverviewFragment;

  @NonNull
  public final Button nextButtonAtFinalGoalOverviewFragment;

  @NonNull
  public final TextView weightLabelAtFinalGoalOverviewFragment;

  /**
   * Backs the bindable sharedViewModel property; the subclass setter writes it and notifies
   * observers.
   */
  @Bindable
  protected StartWeightPlanViewModel mSharedViewModel;

  /**
   * The argument order must match the casts the concrete subclass makes from its mapped-views
   * array, or views would be assigned to the wrong fields.
   */
  protected FragmentFinalGoalOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bullet1, ImageView bullet2, ImageView bullet3,
      TextView headlineAtFinalGoalOverviewFragment, Guideline horizontalCenterGuideline,
      ImageView iconViewAtFinalGoalOverviewFragment, TextView infoLabel1AtFinalGoalOverviewFragment,
      TextView infoLabel2AtFinalGoalOverviewFragment, TextView infoLabel3AtFinalGoalOverviewFragment,
      Button nextButtonAtFinalGoalOverviewFragment, TextView weightLabelAtFinalGoalOverviewFragment) {
    // _localFieldCount sizes the set of observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.headlineAtFinalGoalOverviewFragment = headlineAtFinalGoalOverviewFragment;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.iconViewAtFinalGoalOverviewFragment = iconViewAtFinalGoalOverviewFragment;
    this.infoLabel1AtFinalGoalOverviewFragment = infoLabel1AtFinalGoalOverviewFragment;
    this.infoLabel2AtFinalGoalOverviewFragment = infoLabel2AtFinalGoalOverviewFragment;
    this.infoLabel3AtFinalGoalOverviewFragment = infoLabel3AtFinalGoalOverviewFragment;
    this.nextButtonAtFinalGoalOverviewFragment = nextButtonAtFinalGoalOverviewFragment;
    this.weightLabelAtFinalGoalOverviewFragment = weightLabelAtFinalGoalOverviewFragment;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setSharedViewModel(@Nullable StartWeightPlanViewModel sharedViewModel);

  @Nullable
  public StartWeightPlanViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate; the default component is filled in.
   */
  @NonNull
  public static FragmentFinalGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit binding component; a null component is accepted.
   */
  @Deprecated
  @NonNull
  public static FragmentFinalGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinalGoalOverviewBinding>inflateInternal(inflater, R.layout.fragment_final_goal_overview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, then delegates to the component overload.
   */
  @NonNull
  public static FragmentFinalGoalOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinalGoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentFinalGoalOverviewBinding>inflateInternal(inflater, R.layout.fragment_final_goal_overview, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentFinalGoalOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinalGoalOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built for the view; the result is cast to this
    // type.
    return (FragmentFinalGoalOverviewBinding)bind(component, view, R.layout.fragment_final_goal_overview);
  }
}
