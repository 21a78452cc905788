/*
 * Holds typed references to the four views of the view_deletable_recipe_filter layout and the
 * DeletableFilterVHM item shown in them. The static inflate and bind factories create an instance
 * through ViewDataBinding, and the concrete subclass implements setItem and copies the item's
 * values into the views. Callers inflate or bind, then call setItem; getItem returns the last
 * stored item, which may be null.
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
import se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM;

public abstract class ViewDeletableRecipeFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIconAtDeletableFilterView;

  @NonNull
  public final ImageView iconAtDeletableFilterView;

  @NonNull
  public final TextView labelAtDeletableFilterView;

  /**
   * The LinearLayout that the subclass receives as bindings slot 0, the layout root.
   */
  @NonNull
  public final LinearLayout rootViewAtDeletableFilterView;

  protected ViewDeletableRecipeFilterBinding(Object _bindingComponent, View _root,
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
   * Implementations store the item, mark it dirty and schedule a rebind rather than updating the
   * views at once.
   */
  public abstract void setItem(@Nullable DeletableFilterVHM item);

  @Nullable
  public DeletableFilterVHM getItem() {
    return mItem;
  }

  @Bindable
  @Nullable
  protected DeletableFilterVHM mItem;

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ViewDeletableRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeletableRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeletableRecipeFilterBinding>inflateInternal(inflater, R.layout.view_deletable_recipe_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static ViewDeletableRecipeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeletableRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDeletableRecipeFilterBinding>inflateInternal(inflater, R.layout.view_deletable_recipe_filter, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static ViewDeletableRecipeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeletableRecipeFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from view_deletable_recipe_filter.
    return (ViewDeletableRecipeFilterBinding)bind(component, view, R.layout.view_deletable_recipe_filter);
  }
}
