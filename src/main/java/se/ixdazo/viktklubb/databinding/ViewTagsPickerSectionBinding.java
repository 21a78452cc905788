/*
 * Gives typed fields for the button, title label and underline of the tag section layout, and
 * holds a bindable SectionVHM that the subclass's setItem pushes into them. The inflate methods
 * build views from R.layout.view_tags_picker_section, and the bind methods wrap views that already
 * exist. The overloads without a component use DataBindingUtil's default component.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.SectionVHM;

/**
 * Typed access to the view_tags_picker_section layout; the subclass binds the section model to
 * it.
 */
public abstract class ViewTagsPickerSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View underline;

  /**
   * Returned as is by getItem and written by the subclass's setItem.
   */
  @Bindable
  protected SectionVHM mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views are
   * assigned once and stay non-null.
   */
  protected ViewTagsPickerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      TextView titleLabel,
      View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleLabel = titleLabel;
    this.underline = underline;
  }

  public abstract void setItem(@Nullable SectionVHM item);

  @Nullable
  public SectionVHM getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the inflated root to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewTagsPickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTagsPickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTagsPickerSectionBinding>inflateInternal(inflater, R.layout.view_tags_picker_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTagsPickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTagsPickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTagsPickerSectionBinding>inflateInternal(inflater, R.layout.view_tags_picker_section, null, false, component);
  }

  public static ViewTagsPickerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the view against R.layout.view_tags_picker_section and returns the binding cast to
   * this type.
   */
  @Deprecated
  public static ViewTagsPickerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTagsPickerSectionBinding)bind(component, view, R.layout.view_tags_picker_section);
  }
}
