/*
 * Declares the related recipes section binding: an UnderlinedTitle18 headline view and a nullable
 * section model that a concrete subclass applies through setItem. Its static inflate and bind
 * methods create or attach the binding for view_recipe_related_recipes_section. The overloads
 * without a component use the default binding component.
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
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;

public abstract class ViewRecipeRelatedRecipesSectionBinding extends ViewDataBinding {
  @NonNull
  public final UnderlinedTitle18 headline;

  /**
   * The model last passed to setItem; getItem returns it, and it is null before any call.
   */
  @Bindable
  protected RecipeAdapter.RelatedRecipesSectionVHM mItem;

  /**
   * Only the headline is exposed as a field. The layout's button and recycler view stay private to
   * the concrete subclass.
   */
  protected ViewRecipeRelatedRecipesSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UnderlinedTitle18 headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
  }

  public abstract void setItem(@Nullable RecipeAdapter.RelatedRecipesSectionVHM item);

  @Nullable
  public RecipeAdapter.RelatedRecipesSectionVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeRelatedRecipesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that need no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeRelatedRecipesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeRelatedRecipesSectionBinding>inflateInternal(inflater, R.layout.view_recipe_related_recipes_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeRelatedRecipesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeRelatedRecipesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<ViewRecipeRelatedRecipesSectionBinding>inflateInternal(inflater, R.layout.view_recipe_related_recipes_section, null, false, component);
  }

  public static ViewRecipeRelatedRecipesSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeRelatedRecipesSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_recipe_related_recipes_section.
    return (ViewRecipeRelatedRecipesSectionBinding)bind(component, view, R.layout.view_recipe_related_recipes_section);
  }
}
