/*
 * Declares the binding type for the fragment_commonly_logged_food layout: final references to an
 * error view, progress indicator, search field, tab layout and view pager, plus one bindable view
 * model that a subclass sets. The inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with that layout id, and the shorter overloads fill in DataBindingUtil's
 * default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel;

public abstract class FragmentCommonlyLoggedFoodBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorViewAtCommonlyLoggedFoodFragment;

  @NonNull
  public final ProgressIndicatorView progressBarAtCommonlyLoggedFoodFragment;

  @NonNull
  public final SearchField searchViewAtCommonlyLoggedFoodFragment;

  @NonNull
  public final TabLayout tabsAtCommonlyLoggedFoodFragment;

  @NonNull
  public final ViewPager viewPagerAtCommonlyLoggedFoodFragment;

  /**
   * Exposed through getViewModel; whether setting it triggers a rebind is up to the subclass's
   * setViewModel.
   */
  @Bindable
  protected CommonlyLoggedFoodViewModel mViewModel;

  /**
   * The subclass passes these views after casting them out of the array built by mapBindings;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentCommonlyLoggedFoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorView errorViewAtCommonlyLoggedFoodFragment,
      ProgressIndicatorView progressBarAtCommonlyLoggedFoodFragment,
      SearchField searchViewAtCommonlyLoggedFoodFragment, TabLayout tabsAtCommonlyLoggedFoodFragment,
      ViewPager viewPagerAtCommonlyLoggedFoodFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewAtCommonlyLoggedFoodFragment = errorViewAtCommonlyLoggedFoodFragment;
    this.progressBarAtCommonlyLoggedFoodFragment = progressBarAtCommonlyLoggedFoodFragment;
    this.searchViewAtCommonlyLoggedFoodFragment = searchViewAtCommonlyLoggedFoodFragment;
    this.tabsAtCommonlyLoggedFoodFragment = tabsAtCommonlyLoggedFoodFragment;
    this.viewPagerAtCommonlyLoggedFoodFragment = viewPagerAtCommonlyLoggedFoodFragment;
  }

  public abstract void setViewModel(@Nullable CommonlyLoggedFoodViewModel viewModel);

  @Nullable
  public CommonlyLoggedFoodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommonlyLoggedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; as with LayoutInflater, root supplies layout parameters even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonlyLoggedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that lets the caller pass its own binding component, which may be null.
    return ViewDataBinding.<FragmentCommonlyLoggedFoodBinding>inflateInternal(inflater, R.layout.fragment_commonly_logged_food, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonlyLoggedFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonlyLoggedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<FragmentCommonlyLoggedFoodBinding>inflateInternal(inflater, R.layout.fragment_commonly_logged_food, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentCommonlyLoggedFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonlyLoggedFoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonlyLoggedFoodBinding)bind(component, view, R.layout.fragment_commonly_logged_food);
  }
}
