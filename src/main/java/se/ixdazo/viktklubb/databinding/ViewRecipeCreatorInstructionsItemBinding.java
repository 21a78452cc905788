/*
 * Declares the abstract binding for one step row in the recipe-creator instructions list. It holds
 * four public views (a drag handle, its touch area, the step's root layout and the step text), the
 * bound InstructionsStepVHM, and static inflate and bind helpers for
 * R.layout.view_recipe_creator_instructions_item. setItem is abstract, so a subclass decides how
 * the item reaches the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsAdapter;

public abstract class ViewRecipeCreatorInstructionsItemBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView dragHandle;
    /**
     * Typed as a plain View, so without a cast only View methods, such as touch listeners, are
     * available on it.
     */
    @NonNull
    public final View dragHandleTouchArea;
    @NonNull
    public final ConstraintLayout instructionsStepItem;
    @NonNull
    public final TextView stepText;

    // variables
    @Bindable
    protected RecipeInstructionsAdapter.InstructionsStepVHM mItem;

    /**
     * The views arrive already located in the layout and are stored once in final fields, so they
     * cannot be swapped after construction.
     */
    protected ViewRecipeCreatorInstructionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dragHandle
        , View dragHandleTouchArea
        , ConstraintLayout instructionsStepItem
        , TextView stepText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.dragHandleTouchArea = dragHandleTouchArea;
        this.instructionsStepItem = instructionsStepItem;
        this.stepText = stepText;
    }
    public abstract void setItem(@Nullable RecipeInstructionsAdapter.InstructionsStepVHM item);

    @Nullable
    public RecipeInstructionsAdapter.InstructionsStepVHM getItem() {
        return mItem;
    }

  @NonNull
    public static ViewRecipeCreatorInstructionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so a default component must be available
    // if the subclass requires one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorInstructionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRecipeCreatorInstructionsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_instructions_item, root, attachToRoot, component);
    }

  @NonNull
    public static ViewRecipeCreatorInstructionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorInstructionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row comes back unattached, and the caller
        // adds it to a parent itself.
        return (ViewRecipeCreatorInstructionsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_recipe_creator_instructions_item, null, false, component);
    }

  @NonNull
    public static ViewRecipeCreatorInstructionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
    @Deprecated
    public static ViewRecipeCreatorInstructionsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ViewRecipeCreatorInstructionsItemBinding)bind(component, view, R.layout.view_recipe_creator_instructions_item);
    }

}
