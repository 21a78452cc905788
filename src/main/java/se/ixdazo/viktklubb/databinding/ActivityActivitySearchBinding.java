/*
 * Gives typed access to the activity search screen's layout: a toolbar, a search field, a Compose
 * host, tabs and a view pager inside a root linear layout, plus a nullable view model. Instances
 * come from the inflate overloads, which build a new view tree from activity_activity_search, or
 * from bind, which wraps a tree already inflated from it. The four-argument inflate and
 * two-argument bind do the work, and the other overloads fill in DataBindingUtil's default
 * component. Views are final and fixed at construction, and applying a new model is left to the
 * subclass's setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel;

public abstract class ActivityActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout rootViewAtActivitySearchActivity;

  @NonNull
  public final SearchField searchViewAtActivitySearchActivity;

  @NonNull
  public final TabLayout tabsAtActivitySearchActivity;

  @NonNull
  public final Toolbar toolbarAtActivitySearchActivity;

  @NonNull
  public final ViewPager viewPagerAtActivitySearchActivity;

  @Bindable
  protected TrainingSessionSearchViewModel mViewModel;

  protected ActivityActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LinearLayout rootViewAtActivitySearchActivity,
      SearchField searchViewAtActivitySearchActivity, TabLayout tabsAtActivitySearchActivity,
      Toolbar toolbarAtActivitySearchActivity, ViewPager viewPagerAtActivitySearchActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.rootViewAtActivitySearchActivity = rootViewAtActivitySearchActivity;
    this.searchViewAtActivitySearchActivity = searchViewAtActivitySearchActivity;
    this.tabsAtActivitySearchActivity = tabsAtActivitySearchActivity;
    this.toolbarAtActivitySearchActivity = toolbarAtActivitySearchActivity;
    this.viewPagerAtActivitySearchActivity = viewPagerAtActivitySearchActivity;
  }

  public abstract void setViewModel(@Nullable TrainingSessionSearchViewModel viewModel);

  @Nullable
  public TrainingSessionSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivitySearchBinding>inflateInternal(inflater, R.layout.activity_activity_search, null, false, component);
  }

  @NonNull
  public static ActivityActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. When it is false, a non-null root only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityActivitySearchBinding>inflateInternal(inflater, R.layout.activity_activity_search, root, attachToRoot, component);
  }

  public static ActivityActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from activity_activity_search.
    return (ActivityActivitySearchBinding)bind(component, view, R.layout.activity_activity_search);
  }
}
