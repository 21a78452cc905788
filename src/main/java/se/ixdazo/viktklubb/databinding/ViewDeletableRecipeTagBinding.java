/*
 * Holds typed references to the four views of the view_deletable_recipe_tag layout and the
 * DeletableTagVHM item shown in them. The field names are the same as in the filter binding, but
 * they belong to this separate layout. The static inflate and bind factories create an instance
 * through ViewDataBinding, and a subclass must implement setItem to store the item and refresh the
 * views. Callers inflate or bind first, then set the item.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.DeletableTagVHM;

public abstract class ViewDeletableRecipeTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIconAtDeletableFilterView;

  @NonNull
  public final ImageView iconAtDeletableFilterView;

  @NonNull
  public final TextView labelAtDeletableFilterView;

  @NonNull
  public final LinearLayout rootViewAtDeletableFilterView;

  protected ViewDeletableRecipeTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteIconAtDeletableFilterView,
      ImageView iconAtDeletableFilterView, TextView labelAtDeletableFilterView,
      LinearLayout rootViewAtDeletableFilterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIconAtDeletableFilterView = deleteIconAtDeletableFilterView;
    this.iconAtDeletableFilterView = iconAtDeletableFilterView;
    this.labelAtDeletableFilterView = labelAtDeletableFilterView;
    this.rootViewAtDeletableFilterView = rootViewAtDeletableFilterView;
  }

  /**
   * Subclasses decide how the item reaches the views. getItem only returns what was last stored in
   * mItem.
   */
  public abstract void setItem(@Nullable DeletableTagVHM item);

  @Nullable
  public DeletableTagVHM getItem() {
    return mItem;
  }

  @Bindable
  @Nullable
  protected DeletableTagVHM mItem;

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ViewDeletableRecipeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeletableRecipeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeletableRecipeTagBinding>inflateInternal(inflater, R.layout.view_deletable_recipe_tag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static ViewDeletableRecipeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeletableRecipeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeletableRecipeTagBinding>inflateInternal(inflater, R.layout.view_deletable_recipe_tag, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static ViewDeletableRecipeTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeletableRecipeTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from view_deletable_recipe_tag.
    return (ViewDeletableRecipeTagBinding)bind(component, view, R.layout.view_deletable_recipe_tag);
  }
}
