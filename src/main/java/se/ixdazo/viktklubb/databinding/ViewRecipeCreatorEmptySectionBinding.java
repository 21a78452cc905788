/*
 * Declares the abstract binding for the recipe-creator empty-section layout. It holds the bound
 * EmptySectionVHM and offers static inflate and bind helpers that go through ViewDataBinding with
 * R.layout.view_recipe_creator_empty_section. ViewRecipeCreatorEmptySectionBindingImpl supplies
 * setItem, which marks the binding dirty and schedules a rebind.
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
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter;

public abstract class ViewRecipeCreatorEmptySectionBinding extends ViewDataBinding {



    @Bindable
    protected RecipeCreatorAdapter.EmptySectionVHM mItem;

    protected ViewRecipeCreatorEmptySectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setItem(@Nullable RecipeCreatorAdapter.EmptySectionVHM item);

    @Nullable
    public RecipeCreatorAdapter.EmptySectionVHM getItem() {
        return mItem;
    }

  @NonNull
    public static ViewRecipeCreatorEmptySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. It must be set up, because the implementation
    // checks for a component at construction.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorEmptySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRecipeCreatorEmptySectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_empty_section, root, attachToRoot, component);
    }

  @NonNull
    public static ViewRecipeCreatorEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorEmptySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the returned root view
        // itself.
        return (ViewRecipeCreatorEmptySectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_empty_section, null, false, component);
    }

  @NonNull
    public static ViewRecipeCreatorEmptySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorEmptySectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // R.layout.view_recipe_creator_empty_section.
        return (ViewRecipeCreatorEmptySectionBinding)bind(component, view, R.layout.view_recipe_creator_empty_section);
    }

}
