/*
 * Declares the abstract binding for the recipe-creator ingredients section. It exposes the action
 * button and the UnderlinedTitle18 headline as public fields, keeps the bound
 * IngredientsSectionVHM, and offers static inflate and bind helpers for
 * R.layout.view_recipe_creator_ingredients_section. ViewRecipeCreatorIngredientsSectionBindingImpl
 * supplies setItem and the logic that writes item values into the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter;

public abstract class ViewRecipeCreatorIngredientsSectionBinding extends ViewDataBinding {


    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final UnderlinedTitle18 headline;

    // variables
    @Bindable
    protected RecipeCreatorAdapter.IngredientsSectionVHM mItem;

    /**
     * Receives the two views already located in the layout by the subclass, so both fields are set
     * before any bind runs.
     */
    protected ViewRecipeCreatorIngredientsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , UnderlinedTitle18 headline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headline = headline;
    }
    public abstract void setItem(@Nullable RecipeCreatorAdapter.IngredientsSectionVHM item);

    @Nullable
    public RecipeCreatorAdapter.IngredientsSectionVHM getItem() {
        return mItem;
    }

  @NonNull
    public static ViewRecipeCreatorIngredientsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which must exist because the implementation checks
    // for one at construction.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorIngredientsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRecipeCreatorIngredientsSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_ingredients_section, root, attachToRoot, component);
    }

  @NonNull
    public static ViewRecipeCreatorIngredientsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorIngredientsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, leaving placement of the root view to the
        // caller.
        return (ViewRecipeCreatorIngredientsSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_ingredients_section, null, false, component);
    }

  @NonNull
    public static ViewRecipeCreatorIngredientsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorIngredientsSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view; the cast assumes the view came from
        // this layout.
        return (ViewRecipeCreatorIngredientsSectionBinding)bind(component, view, R.layout.view_recipe_creator_ingredients_section);
    }

}
