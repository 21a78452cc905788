/*
 * Gives callers the four views and the single item variable of the view_underlined_section_h4
 * layout. Its static factories either inflate that layout or attach to a view that is already
 * inflated. Every factory goes through ViewDataBinding, which builds the binding for that layout.
 * setItem is left abstract so the subclass can mark the item dirty and schedule the view update.
 */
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

import com.google.android.material.button.MaterialButton;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH4VHM;

public abstract class ViewUnderlinedSectionH4Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButtonAtUnderlinedSectionVieww;

  @NonNull
  public final View dividerAtUnderlinedSectionView;

  @NonNull
  public final TextView mealNameLabelAtUnderlinedSectionView;

  @NonNull
  public final TextView subtitleUnderlinedSectionView;

  /**
   * Holds the last value passed to setItem, and getItem returns it as is, so it stays null until
   * an item is set.
   */
  @Bindable
  protected UnderlinedSectionH4VHM mItem;

  protected ViewUnderlinedSectionH4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButtonAtUnderlinedSectionVieww, View dividerAtUnderlinedSectionView,
      TextView mealNameLabelAtUnderlinedSectionView, TextView subtitleUnderlinedSectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonAtUnderlinedSectionVieww = actionButtonAtUnderlinedSectionVieww;
    this.dividerAtUnderlinedSectionView = dividerAtUnderlinedSectionView;
    this.mealNameLabelAtUnderlinedSectionView = mealNameLabelAtUnderlinedSectionView;
    this.subtitleUnderlinedSectionView = subtitleUnderlinedSectionView;
  }

  public abstract void setItem(@Nullable UnderlinedSectionH4VHM item);

  @Nullable
  public UnderlinedSectionH4VHM getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component. The concrete binding needs a non-null component, so
   * a missing default fails when the binding is built.
   */
  @NonNull
  public static ViewUnderlinedSectionH4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ViewUnderlinedSectionH4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUnderlinedSectionH4Binding>inflateInternal(inflater, R.layout.view_underlined_section_h4, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUnderlinedSectionH4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnderlinedSectionH4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewUnderlinedSectionH4Binding>inflateInternal(inflater, R.layout.view_underlined_section_h4, null, false, component);
  }

  /**
   * The view must have been inflated from view_underlined_section_h4.
   */
  @NonNull
  public static ViewUnderlinedSectionH4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnderlinedSectionH4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for this view.
    return (ViewUnderlinedSectionH4Binding)bind(component, view, R.layout.view_underlined_section_h4);
  }
}
