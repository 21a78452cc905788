/*
 * Gives typed fields for the button, title label and underline of the empty tag section layout,
 * and holds a bindable EmptySectionVHM whose setter the subclass implements to push the item into
 * those views. The static inflate methods create the views from
 * R.layout.view_tags_picker_empty_section, and the bind methods wrap a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component on.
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
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.EmptySectionVHM;

/**
 * Typed access to the view_tags_picker_empty_section layout: a tag category with no tags yet.
 */
public abstract class ViewTagsPickerEmptySectionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View underline;

  /**
   * Returned as is by getItem and written by the subclass's setItem, which also marks the binding
   * for a rebind.
   */
  @Bindable
  protected EmptySectionVHM mItem;

  /**
   * The views arrive already looked up from the root and are assigned once, so these fields stay
   * non-null for the binding's lifetime.
   */
  protected ViewTagsPickerEmptySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      TextView titleLabel,
      View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleLabel = titleLabel;
    this.underline = underline;
  }

  public abstract void setItem(@Nullable EmptySectionVHM item);

  @Nullable
  public EmptySectionVHM getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ViewTagsPickerEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTagsPickerEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTagsPickerEmptySectionBinding>inflateInternal(inflater, R.layout.view_tags_picker_empty_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as the four-argument overload called
   * with null and false.
   */
  @NonNull
  public static ViewTagsPickerEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTagsPickerEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTagsPickerEmptySectionBinding>inflateInternal(inflater, R.layout.view_tags_picker_empty_section, null, false, component);
  }

  public static ViewTagsPickerEmptySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTagsPickerEmptySectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTagsPickerEmptySectionBinding)bind(component, view, R.layout.view_tags_picker_empty_section);
  }
}
