/*
 * Abstract binding for the recipe tags row layout, exposing its horizontal recycler view and the
 * RecipeTagsVHM item, with setItem left for a subclass to implement. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the view_recipe_tags_item layout.
 * The overloads without a component pass DataBindingUtil's default component.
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
import se.ixdazo.viktklubb.core.view.DefaultHorizontalRecyclerView;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;

public abstract class ViewRecipeTagsItemBinding extends ViewDataBinding {
  @NonNull
  public final DefaultHorizontalRecyclerView recipeTagsBar;

  /**
   * Written by the subclass's setItem and read by getItem and during the bind pass.
   */
  @Bindable
  protected RecipeAdapter.RecipeTagsVHM mItem;

  protected ViewRecipeTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultHorizontalRecyclerView recipeTagsBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeTagsBar = recipeTagsBar;
  }

  public abstract void setItem(@Nullable RecipeAdapter.RecipeTagsVHM item);

  @Nullable
  public RecipeAdapter.RecipeTagsVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. ViewRecipeTagsItemBindingImpl requires one that supplies
    // RecyclerViewBindings, or construction fails.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeTagsItemBinding>inflateInternal(inflater, R.layout.view_recipe_tags_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is left unattached for the
    // caller to add.
    return ViewDataBinding.<ViewRecipeTagsItemBinding>inflateInternal(inflater, R.layout.view_recipe_tags_item, null, false, component);
  }

  @NonNull
  public static ViewRecipeTagsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecipeTagsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_recipe_tags_item.
    return (ViewRecipeTagsItemBinding)bind(component, view, R.layout.view_recipe_tags_item);
  }
}
