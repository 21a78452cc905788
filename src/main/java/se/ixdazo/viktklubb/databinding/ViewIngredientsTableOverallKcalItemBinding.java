/*
 * Gives typed access to the layout that shows a recipe's kcal total, together with its bindable
 * item. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_ingredients_table_overall_kcal_item. Each bind overload wraps a view already
 * inflated from that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setItem.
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
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableOverallKcalItemVHM;

/**
 * Typed access to the view_ingredients_table_overall_kcal_item layout, the kcal total under a
 * recipe's ingredients table.
 */
public abstract class ViewIngredientsTableOverallKcalItemBinding extends ViewDataBinding {
  /**
   * Item that supplies the total. It is null until setItem stores one.
   */
  @Bindable
  protected IngredientsTableOverallKcalItemVHM mItem;

  protected ViewIngredientsTableOverallKcalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule its kcal text to be written.
   */
  public abstract void setItem(@Nullable IngredientsTableOverallKcalItemVHM item);

  @Nullable
  public IngredientsTableOverallKcalItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewIngredientsTableOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it, typed here
    // as this class.
    return ViewDataBinding.<ViewIngredientsTableOverallKcalItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_overall_kcal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIngredientsTableOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIngredientsTableOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the XML root's layout_* attributes are ignored until the view gets a
    // parent.
    return ViewDataBinding.<ViewIngredientsTableOverallKcalItemBinding>inflateInternal(inflater, R.layout.view_ingredients_table_overall_kcal_item, null, false, component);
  }

  public static ViewIngredientsTableOverallKcalItemBinding bind(@NonNull View view) {
    // Used when the view was inflated without binding, for example through a plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIngredientsTableOverallKcalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id. The cast narrows the result to
    // this class.
    return (ViewIngredientsTableOverallKcalItemBinding)bind(component, view, R.layout.view_ingredients_table_overall_kcal_item);
  }
}
