package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter;

/**
 * Typed access to the view_articles_section_item layout, whose root is itself the TextView exposed
 * below.
 */
public abstract class ViewArticlesSectionItemBinding extends ViewDataBinding {
  @Bindable
  protected ArticlesSectionsAdapter.ArticlesSectionVHM mItem;

  /**
   * This is the same view as the binding root, and the text, click listener and margins are all
   * applied to it.
   */
  @NonNull
  public final TextView rootViewAtArticlesSectionView;

  /**
   * _localFieldCount is the number of observable fields watched. The TextView is the single view
   * the implementation maps at index 0.
   */
  protected ViewArticlesSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rootViewAtArticlesSectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootViewAtArticlesSectionView = rootViewAtArticlesSectionView;
  }

  public abstract void setItem(@Nullable ArticlesSectionsAdapter.ArticlesSectionVHM Item);

  @Nullable
  public ArticlesSectionsAdapter.ArticlesSectionVHM getItem() {
    // Returns the last item set, or null before the first setItem.
    return mItem;
  }

  @NonNull
  public static ViewArticlesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The implementation requires ViewBindings, so
    // construction fails if that default is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_articles_section_item, root, attachToRoot,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArticlesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewArticlesSectionItemBinding>inflateInternal(inflater, R.layout.view_articles_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewArticlesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_articles_section_item, null, false,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArticlesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewArticlesSectionItemBinding>inflateInternal(inflater, R.layout.view_articles_section_item, null, false, component);
  }

  @NonNull
  public static ViewArticlesSectionItemBinding bind(@NonNull View view) {
    // The view must be the root of view_articles_section_item for the cast inside to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#bind(Object, View,
   *     DataBindingComponent)
   *     DataBindingUtil.bind(view, bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewArticlesSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewArticlesSectionItemBinding)bind(component, view, R.layout.view_articles_section_item);
  }
}
