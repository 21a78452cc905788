/*
 * Holds typed references to the four views of the activity_commonly_logged layout and to the bound
 * CommonlyLoggedViewModel. It also provides static factories that inflate that layout or bind an
 * existing view to it. Each factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. ActivityCommonlyLoggedBindingImpl implements setViewModel and keeps the category
 * dropdown in sync.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ToolbarCategoriesDropdown;
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel;

@SuppressWarnings("unused")
public abstract class ActivityCommonlyLoggedBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCategoriesDropdown categoriesDropdown;

  @NonNull
  public final FrameLayout itemsContainerAtCommonlyLoggedActivity;

  @NonNull
  public final ConstraintLayout rootViewAtCommonlyLoggedActivity;

  @NonNull
  public final Toolbar toolbarAtCommonlyLoggedActivity;

  /**
   * Changes only through setViewModel and is null until then. getViewModel returns whatever was
   * last set.
   */
  @Bindable
  protected CommonlyLoggedViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for the categories list and one for the
   * selected category.
   */
  protected ActivityCommonlyLoggedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarCategoriesDropdown categoriesDropdown,
      FrameLayout itemsContainerAtCommonlyLoggedActivity,
      ConstraintLayout rootViewAtCommonlyLoggedActivity, Toolbar toolbarAtCommonlyLoggedActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesDropdown = categoriesDropdown;
    this.itemsContainerAtCommonlyLoggedActivity = itemsContainerAtCommonlyLoggedActivity;
    this.rootViewAtCommonlyLoggedActivity = rootViewAtCommonlyLoggedActivity;
    this.toolbarAtCommonlyLoggedActivity = toolbarAtCommonlyLoggedActivity;
  }

  /**
   * The implementation stores the model, flags it dirty and schedules a rebind instead of updating
   * the views at once.
   */
  public abstract void setViewModel(@Nullable CommonlyLoggedViewModel viewModel);

  @Nullable
  public CommonlyLoggedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityCommonlyLoggedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component passed must be non-null, which the subclass checks in its
   * constructor because its bindings go through DropdownBindings on it.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonlyLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyLoggedBinding>inflateInternal(inflater, R.layout.activity_commonly_logged, null, false, component);
  }

  /**
   * root gives layout params, and when attachToRoot is true it receives the inflated view.
   */
  @NonNull
  public static ActivityCommonlyLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyLoggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonlyLoggedBinding>inflateInternal(inflater, R.layout.activity_commonly_logged, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonlyLoggedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonlyLoggedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_commonly_logged.
    return (ActivityCommonlyLoggedBinding)bind(component, view, R.layout.activity_commonly_logged);
  }
}
