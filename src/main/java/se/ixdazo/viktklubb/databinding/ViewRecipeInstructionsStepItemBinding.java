/*
 * Connects the layout of a single recipe instruction step to a RecipeInstructionsStepItemVHM and
 * exposes its foodItemContainer LinearLayout. The static inflate and bind overloads create the
 * tree from R.layout.view_recipe_instructions_step_item or wrap an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass stores the step
 * item in mItem through setItem, and getItem returns it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM;

/**
 * Abstract class; the subclass decides how the item's values reach the container.
 */
public abstract class ViewRecipeInstructionsStepItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout foodItemContainer;

  /**
   * Stays null until setItem is called.
   */
  @Bindable
  protected RecipeInstructionsStepItemVHM mItem;

  /**
   * The container is stored exactly as it is passed in.
   */
  protected ViewRecipeInstructionsStepItemBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, LinearLayout foodItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodItemContainer = foodItemContainer;
  }

  /**
   * Implementations accept null and schedule a rebind.
   */
  public abstract void setItem(@Nullable RecipeInstructionsStepItemVHM item);

  @Nullable
  public RecipeInstructionsStepItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeInstructionsStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new tree is added to root.
    return ViewDataBinding.<ViewRecipeInstructionsStepItemBinding>inflateInternal(inflater, R.layout.view_recipe_instructions_step_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeInstructionsStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached, so the caller must attach it.
    return ViewDataBinding.<ViewRecipeInstructionsStepItemBinding>inflateInternal(inflater, R.layout.view_recipe_instructions_step_item, null, false, component);
  }

  @NonNull
  public static ViewRecipeInstructionsStepItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsStepItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check the view's layout before the result is cast.
    return (ViewRecipeInstructionsStepItemBinding)bind(component, view, R.layout.view_recipe_instructions_step_item);
  }
}
