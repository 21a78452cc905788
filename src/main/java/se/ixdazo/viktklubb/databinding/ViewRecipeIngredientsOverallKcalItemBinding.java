/*
 * Declares the abstract binding for the kcal item layout. It has no public view fields, only the
 * bindable OverallKcalVHM and static factories that inflate
 * view_recipe_ingredients_overall_kcal_item or bind a view of it that already exists. Each factory
 * routes to ViewDataBinding.inflateInternal or bind with that layout id, and the subclass
 * implements setItem.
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
import se.ixdazo.viktklubb.features.create.recipe.ingredients.CreateRecipeIngredientsAdapter.OverallKcalVHM;

/**
 * Typed access to the view_recipe_ingredients_overall_kcal_item layout, the kcal total under the
 * recipe creator's ingredients.
 */
public abstract class ViewRecipeIngredientsOverallKcalItemBinding extends ViewDataBinding {
  /**
   * Bindable, so setting the item can notify listeners under its property id. getItem returns it
   * as last set, and it is null before setItem.
   */
  @Bindable
  protected OverallKcalVHM mItem;

  /**
   * No child views are passed in, because the subclass keeps its text view private.
   * _localFieldCount is the number of observable fields it watches.
   */
  protected ViewRecipeIngredientsOverallKcalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OverallKcalVHM item);

  @Nullable
  public OverallKcalVHM getItem() {
    return mItem;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewRecipeIngredientsOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeIngredientsOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeIngredientsOverallKcalItemBinding>inflateInternal(inflater, R.layout.view_recipe_ingredients_overall_kcal_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is detached and has no container layout parameters.
   */
  @NonNull
  public static ViewRecipeIngredientsOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeIngredientsOverallKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeIngredientsOverallKcalItemBinding>inflateInternal(inflater, R.layout.view_recipe_ingredients_overall_kcal_item, null, false, component);
  }

  /**
   * Binds the root view of view_recipe_ingredients_overall_kcal_item after it has been inflated,
   * using the default component.
   */
  public static ViewRecipeIngredientsOverallKcalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeIngredientsOverallKcalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeIngredientsOverallKcalItemBinding)bind(component, view, R.layout.view_recipe_ingredients_overall_kcal_item);
  }
}
