/*
 * Gives typed access to one ingredient row layout plus its bindable item. All inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.view_ingredients_table_item. The bind
 * overloads wrap a view already inflated from that layout. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default component.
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

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableItemVHM;

/**
 * Typed access to the view_ingredients_table_item layout, one row of a recipe's ingredients
 * table.
 */
public abstract class ViewIngredientsTableItemBinding extends ViewDataBinding {
  /**
   * Current row item. getItem returns it exactly as it was last set, including null.
   */
  @Bindable
  protected IngredientsTableItemVHM mItem;

  protected ViewIngredientsTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule its texts to be written into the row's views.
   */
  public abstract void setItem(@Nullable IngredientsTableItemVHM item);

  @Nullable
  public IngredientsTableItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewIngredientsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot true adds the row to root at once, and the
    // returned binding's root is still the row itself.
    return ViewDataBinding.<ViewIngredientsTableItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIngredientsTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the XML root are not applied until the row
    // is attached somewhere.
    return ViewDataBinding.<ViewIngredientsTableItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_item, null, false, component);
  }

  public static ViewIngredientsTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIngredientsTableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view, keyed by the row layout id, then narrows it to
    // this type.
    return (ViewIngredientsTableItemBinding)bind(component, view, R.layout.view_ingredients_table_item);
  }
}
