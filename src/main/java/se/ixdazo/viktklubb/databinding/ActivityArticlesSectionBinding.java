/*
 * Holds the swipe-to-refresh layout, the vertical list and the toolbar of
 * activity_articles_section as final fields, plus the view model kept in mViewModel for the
 * subclass. Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout's id. The overloads that take no component pass DataBindingUtil's default
 * one. getViewModel reads mViewModel back without changing it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel;

/**
 * Typed handle to the views of the activity_articles_section layout plus its view model. The
 * update logic lives in the subclass.
 */
public abstract class ActivityArticlesSectionBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout ptrAtArticlesSectionActivity;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtArticlesSectionActivity;

  @NonNull
  public final Toolbar toolbarAtArticlesSectionActivity;

  @Bindable
  protected ArticlesSectionViewModel mViewModel;

  /**
   * Receives the views already found in the inflated layout; _localFieldCount is passed up to
   * ViewDataBinding unchanged.
   */
  protected ActivityArticlesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout ptrAtArticlesSectionActivity,
      DefaultVerticalRecyclerView recyclerViewAtArticlesSectionActivity,
      Toolbar toolbarAtArticlesSectionActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrAtArticlesSectionActivity = ptrAtArticlesSectionActivity;
    this.recyclerViewAtArticlesSectionActivity = recyclerViewAtArticlesSectionActivity;
    this.toolbarAtArticlesSectionActivity = toolbarAtArticlesSectionActivity;
  }

  public abstract void setViewModel(@Nullable ArticlesSectionViewModel viewModel);

  @Nullable
  public ArticlesSectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout is added to root; when false, root is used only for
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticlesSectionBinding>inflateInternal(inflater, R.layout.activity_articles_section, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no layout parameters from one and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityArticlesSectionBinding>inflateInternal(inflater, R.layout.activity_articles_section, null, false, component);
  }

  public static ActivityArticlesSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticlesSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_articles_section; the layout id tells data
    // binding which binding to build for it.
    return (ActivityArticlesSectionBinding)bind(component, view, R.layout.activity_articles_section);
  }
}
