/*
 * Gives typed access to the achievement flow screen's layout: the root constraint layout, the
 * frame that hosts navigation, and a nullable view model. Callers get an instance from one of the
 * inflate overloads or from bind on a view already inflated from the same layout. Every path ends
 * in ViewDataBinding with the activity_achievement_flow layout id. The view references are final
 * and set once in the constructor, so a subclass supplies them from its own view lookup.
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
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel;

public abstract class ActivityAchievementFlowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout navHostAtAchievementFlowActivity;

  @NonNull
  public final ConstraintLayout rootAtAchievementFlowActivity;

  /**
   * The subclass's setViewModel stores this value and getViewModel returns it unchanged, so it may
   * be null.
   */
  @Bindable
  protected AchievementFlowViewModel mViewModel;

  protected ActivityAchievementFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout navHostAtAchievementFlowActivity,
      ConstraintLayout rootAtAchievementFlowActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAtAchievementFlowActivity = navHostAtAchievementFlowActivity;
    this.rootAtAchievementFlowActivity = rootAtAchievementFlowActivity;
  }

  public abstract void setViewModel(@Nullable AchievementFlowViewModel viewModel);

  @Nullable
  public AchievementFlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAchievementFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default binding component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a window or parent itself.
    return ViewDataBinding.<ActivityAchievementFlowBinding>inflateInternal(inflater, R.layout.activity_achievement_flow, null, false, component);
  }

  @NonNull
  public static ActivityAchievementFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAchievementFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementFlowBinding>inflateInternal(inflater, R.layout.activity_achievement_flow, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_achievement_flow for the cast in
   * the overload below to hold.
   */
  public static ActivityAchievementFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAchievementFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAchievementFlowBinding)bind(component, view, R.layout.activity_achievement_flow);
  }
}
