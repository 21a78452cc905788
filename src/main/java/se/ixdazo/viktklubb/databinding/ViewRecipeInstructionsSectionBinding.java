/*
 * Connects the recipe instructions-section layout to one RecipeAdapter.InstructionsSectionVHM item
 * and exposes its headline and its list view as public final fields. The inflate overloads create
 * a tree from R.layout.view_recipe_instructions_section, the bind overloads wrap an existing view,
 * and the versions without a component use DataBindingUtil.getDefaultComponent(). The protected
 * mItem field holds the item that a subclass writes through setItem and getItem returns.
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
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;

/**
 * A concrete subclass supplies setItem and applies the item's values to the views.
 */
public abstract class ViewRecipeInstructionsSectionBinding extends ViewDataBinding {

  @NonNull
  public final UnderlinedTitle18 headline;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtInstructionsSectionVHM;

  /**
   * Stays null until setItem is called.
   */
  @Bindable
  protected RecipeAdapter.InstructionsSectionVHM mItem;

  /**
   * The two views are stored exactly as the subclass passes them in, and _localFieldCount goes to
   * the base class.
   */
  protected ViewRecipeInstructionsSectionBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, UnderlinedTitle18 headline,
                                                 DefaultVerticalRecyclerView recyclerViewAtInstructionsSectionVHM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.recyclerViewAtInstructionsSectionVHM = recyclerViewAtInstructionsSectionVHM;
  }

  /**
   * Implementations accept null and schedule a rebind.
   */
  public abstract void setItem(@Nullable RecipeAdapter.InstructionsSectionVHM item);

  @Nullable
  public RecipeAdapter.InstructionsSectionVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeInstructionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which must provide the adapters that this layout relies on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new tree is added to root.
    return ViewDataBinding.<ViewRecipeInstructionsSectionBinding>inflateInternal(inflater, R.layout.view_recipe_instructions_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeInstructionsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and left detached, so the caller must attach it.
    return ViewDataBinding.<ViewRecipeInstructionsSectionBinding>inflateInternal(inflater, R.layout.view_recipe_instructions_section, null, false, component);
  }

  @NonNull
  public static ViewRecipeInstructionsSectionBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeInstructionsSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check the view's origin before the result is cast.
    return (ViewRecipeInstructionsSectionBinding)bind(component, view, R.layout.view_recipe_instructions_section);
  }
}
