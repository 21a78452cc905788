/*
 * Exposes the three views of the recipe-creator instructions layout as public final fields: a
 * vertical recycler view, its LinearLayout root and a toolbar. It also keeps the
 * RecipeInstructionsViewModel that a concrete subclass binds to them. Instances come from the
 * static inflate methods, which create the layout, or from bind, which attaches to an existing
 * root. Each path passes R.layout.activity_recipe_creator_instructions to ViewDataBinding.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel;

public abstract class ActivityRecipeCreatorInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtRecipeInstructionsActivity;

  @NonNull
  public final LinearLayout rootViewAtRecipeInstructionsActivity;

  @NonNull
  public final Toolbar toolbarAtRecipeInstructionsActivity;

  /**
   * Read through getViewModel; only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected RecipeInstructionsViewModel mViewModel;

  /**
   * The subclass locates these views and passes them in, together with the number of observable
   * slots it needs.
   */
  protected ActivityRecipeCreatorInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DefaultVerticalRecyclerView recyclerViewAtRecipeInstructionsActivity,
      LinearLayout rootViewAtRecipeInstructionsActivity,
      Toolbar toolbarAtRecipeInstructionsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtRecipeInstructionsActivity = recyclerViewAtRecipeInstructionsActivity;
    this.rootViewAtRecipeInstructionsActivity = rootViewAtRecipeInstructionsActivity;
    this.toolbarAtRecipeInstructionsActivity = toolbarAtRecipeInstructionsActivity;
  }

  /**
   * Each concrete binding defines how storing a new model refreshes the views.
   */
  public abstract void setViewModel(@Nullable RecipeInstructionsViewModel viewModel);

  @Nullable
  public RecipeInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecipeCreatorInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapters the layout needs come from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityRecipeCreatorInstructionsBinding>inflateInternal(inflater, R.layout.activity_recipe_creator_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecipeCreatorInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and gets no container layout parameters.
    return ViewDataBinding.<ActivityRecipeCreatorInstructionsBinding>inflateInternal(inflater, R.layout.activity_recipe_creator_instructions, null, false, component);
  }

  @NonNull
  public static ActivityRecipeCreatorInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because bind maps its views using the layout id
    // given here.
    return (ActivityRecipeCreatorInstructionsBinding)bind(component, view, R.layout.activity_recipe_creator_instructions);
  }
}
