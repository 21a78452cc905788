/*
 * Declares typed references to the logbook layout's views, a slot for its LogbookViewModel, and
 * static ways to create or attach a binding for that layout. The inflate and bind overloads
 * without a component fall back to the default binding component. Every overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_logbook, which returns the concrete binding. The
 * view model is held in mViewModel and changed through the abstract setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.PageIndicatorView;
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel;

public abstract class FragmentLogbookBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarAtLogbookFragment;

  @NonNull
  public final Toolbar calendarToolbarAtLogbookFragment;

  @NonNull
  public final PageIndicatorView carouselPageIndicatorAtLogbookFragment;

  @NonNull
  public final ConstraintLayout carouselSectionAtLogbookFragment;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarAtLogbookFragment;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout parallaxHeaderAtLogbookFragment;

  @NonNull
  public final ImageButton showWeeklyInsightsButtonAtLogbookFragment;

  @NonNull
  public final ViewPager topPartViewPagerAtLogbookFragment;

  /**
   * Holds the last view model passed to setViewModel; it stays null until one is set.
   */
  @Bindable
  protected LogbookViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes the watched-field slots from it.
   * Each view argument is stored unchanged in the public field of the same name.
   */
  protected FragmentLogbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarAtLogbookFragment, Toolbar calendarToolbarAtLogbookFragment,
      PageIndicatorView carouselPageIndicatorAtLogbookFragment,
      ConstraintLayout carouselSectionAtLogbookFragment,
      CollapsingToolbarLayout collapsingToolbarAtLogbookFragment, ComposeView composeView,
      CoordinatorLayout content, FrameLayout parallaxHeaderAtLogbookFragment,
      ImageButton showWeeklyInsightsButtonAtLogbookFragment, ViewPager topPartViewPagerAtLogbookFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarAtLogbookFragment = appBarAtLogbookFragment;
    this.calendarToolbarAtLogbookFragment = calendarToolbarAtLogbookFragment;
    this.carouselPageIndicatorAtLogbookFragment = carouselPageIndicatorAtLogbookFragment;
    this.carouselSectionAtLogbookFragment = carouselSectionAtLogbookFragment;
    this.collapsingToolbarAtLogbookFragment = collapsingToolbarAtLogbookFragment;
    this.composeView = composeView;
    this.content = content;
    this.parallaxHeaderAtLogbookFragment = parallaxHeaderAtLogbookFragment;
    this.showWeeklyInsightsButtonAtLogbookFragment = showWeeklyInsightsButtonAtLogbookFragment;
    this.topPartViewPagerAtLogbookFragment = topPartViewPagerAtLogbookFragment;
  }

  /**
   * Callers use this rather than writing mViewModel directly, so that the binding can mark itself
   * dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LogbookViewModel viewModel);

  @Nullable
  public LogbookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_logbook with the given component; a null component is passed
    // through as is.
    return ViewDataBinding.<FragmentLogbookBinding>inflateInternal(inflater, R.layout.fragment_logbook, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params of a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLogbookBinding>inflateInternal(inflater, R.layout.fragment_logbook, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLogbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogbookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from R.layout.fragment_logbook; the cast expects the
    // binding made for that layout.
    return (FragmentLogbookBinding)bind(bindingComponent, view, R.layout.fragment_logbook);
  }
}
