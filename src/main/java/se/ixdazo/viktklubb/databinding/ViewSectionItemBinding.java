/*
 * Abstract binding for the section item layout. It exposes the label text view and the frame
 * layout root and holds the SectionViewHolderModel item, whose setter a subclass implements. Each
 * inflate and bind overload works with view_section_item, using DataBindingUtil's default
 * component when the caller passes none.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.SectionViewHolderModel;

public abstract class ViewSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelAtArticlesSectionView;

  @NonNull
  public final FrameLayout rootAtArticlesSectionView;

  /**
   * Written by a subclass's setItem and read through getItem.
   */
  @Bindable
  protected SectionViewHolderModel mItem;

  /**
   * The views arrive already cast by a subclass from the mapped bindings array; this constructor
   * only stores them.
   */
  protected ViewSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelAtArticlesSectionView, FrameLayout rootAtArticlesSectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAtArticlesSectionView = labelAtArticlesSectionView;
    this.rootAtArticlesSectionView = rootAtArticlesSectionView;
  }

  public abstract void setItem(@Nullable SectionViewHolderModel item);

  @Nullable
  public SectionViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSectionItemBinding>inflateInternal(inflater, R.layout.view_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is left unattached for the
    // caller to add.
    return ViewDataBinding.<ViewSectionItemBinding>inflateInternal(inflater, R.layout.view_section_item, null, false, component);
  }

  @NonNull
  public static ViewSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_section_item.
    return (ViewSectionItemBinding)bind(component, view, R.layout.view_section_item);
  }
}
