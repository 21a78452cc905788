/*
 * Exposes the views of the user-food screen as typed fields and holds the screen's view model for
 * binding. The subclass does the actual rebinding by implementing setViewModel. The static inflate
 * methods build the tree from R.layout.activity_user_food, and the bind methods wrap a view
 * already inflated from that layout. Each returns this type, so callers reach the views without
 * lookups.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel;

public abstract class ActivityUserFoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootViewAtUserFoodActivity;

  @NonNull
  public final SearchField searchViewAtUserFoodActivity;

  @NonNull
  public final TabLayout tabsAtUserFoodActivity;

  @NonNull
  public final Toolbar toolbarAtUserFoodActivity;

  @NonNull
  public final ViewPager viewPagerAtUserFoodActivity;

  /**
   * Set only through the subclass's setViewModel, so it stays null until then, and getViewModel
   * returns null before binding.
   */
  @Bindable
  protected UserFoodViewModel mViewModel;

  protected ActivityUserFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootViewAtUserFoodActivity, SearchField searchViewAtUserFoodActivity,
      TabLayout tabsAtUserFoodActivity, Toolbar toolbarAtUserFoodActivity,
      ViewPager viewPagerAtUserFoodActivity) {
    // The parent gets the local field count first, so it can size its table of observed values
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootViewAtUserFoodActivity = rootViewAtUserFoodActivity;
    this.searchViewAtUserFoodActivity = searchViewAtUserFoodActivity;
    this.tabsAtUserFoodActivity = tabsAtUserFoodActivity;
    this.toolbarAtUserFoodActivity = toolbarAtUserFoodActivity;
    this.viewPagerAtUserFoodActivity = viewPagerAtUserFoodActivity;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and passed through to
   * the bound views on the next pass.
   */
  public abstract void setViewModel(@Nullable UserFoodViewModel viewModel);

  @Nullable
  public UserFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, whose adapters this layout's bindings call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with true the new tree is added to root; with
    // false root only supplies layout parameters.
    return ViewDataBinding.<ActivityUserFoodBinding>inflateInternal(inflater, R.layout.activity_user_food, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters;
    // the caller must add it.
    return ViewDataBinding.<ActivityUserFoodBinding>inflateInternal(inflater, R.layout.activity_user_food, null, false, component);
  }

  public static ActivityUserFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_user_food, whose layout id is passed
    // so the matching binding class is chosen.
    return (ActivityUserFoodBinding)bind(component, view, R.layout.activity_user_food);
  }
}
