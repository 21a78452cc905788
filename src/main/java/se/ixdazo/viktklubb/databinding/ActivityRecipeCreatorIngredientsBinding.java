/*
 * Exposes the views of the recipe-creator ingredients layout as public final fields and holds the
 * IngredientsViewModel that a concrete subclass binds to them. Callers get an instance in one of
 * two ways: the static inflate methods create the layout, and bind attaches to a root that is
 * already inflated. Every path ends in a ViewDataBinding helper called with
 * R.layout.activity_recipe_creator_ingredients. The model is written only through the abstract
 * setViewModel, so the subclass decides which views refresh when it changes.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel;

public abstract class ActivityRecipeCreatorIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout inBetweenSystemNavContent;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtRecipeCreatorIngredientsActivity;

  @NonNull
  public final ConstraintLayout rootViewAtRecipeCreatorIngredientsActivity;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout saveButtonContainer;

  @NonNull
  public final LinearLayout searchContainerAtRecipeCreatorIngredientsActivity;

  @NonNull
  public final SearchField searchViewAtRecipeCreatorIngredientsActivity;

  @NonNull
  public final Toolbar toolbarAtRecipeCreatorIngredientsActivity;

  /**
   * Backs getViewModel and is assigned only by the subclass's setViewModel. Being Bindable gives
   * it a property id that change notifications can refer to.
   */
  @Bindable
  protected IngredientsViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount sets how many observable
   * slots the base class keeps for watching view-model fields.
   */
  protected ActivityRecipeCreatorIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout inBetweenSystemNavContent, View navBarBackground,
      DefaultVerticalRecyclerView recyclerViewAtRecipeCreatorIngredientsActivity,
      ConstraintLayout rootViewAtRecipeCreatorIngredientsActivity, Button saveButton,
      LinearLayout saveButtonContainer,
      LinearLayout searchContainerAtRecipeCreatorIngredientsActivity,
      SearchField searchViewAtRecipeCreatorIngredientsActivity,
      Toolbar toolbarAtRecipeCreatorIngredientsActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inBetweenSystemNavContent = inBetweenSystemNavContent;
    this.navBarBackground = navBarBackground;
    this.recyclerViewAtRecipeCreatorIngredientsActivity = recyclerViewAtRecipeCreatorIngredientsActivity;
    this.rootViewAtRecipeCreatorIngredientsActivity = rootViewAtRecipeCreatorIngredientsActivity;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.searchContainerAtRecipeCreatorIngredientsActivity = searchContainerAtRecipeCreatorIngredientsActivity;
    this.searchViewAtRecipeCreatorIngredientsActivity = searchViewAtRecipeCreatorIngredientsActivity;
    this.toolbarAtRecipeCreatorIngredientsActivity = toolbarAtRecipeCreatorIngredientsActivity;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted, and the next binding
   * pass then reads no values from a model.
   */
  public abstract void setViewModel(@Nullable IngredientsViewModel viewModel);

  @Nullable
  public IngredientsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecipeCreatorIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which provides the binding adapters
    // this layout uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it lends layout parameters to the inflated root; with attachToRoot true the
    // new views are also added to it.
    return ViewDataBinding.<ActivityRecipeCreatorIngredientsBinding>inflateInternal(inflater, R.layout.activity_recipe_creator_ingredients, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecipeCreatorIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and is not attached
    // anywhere, so the caller must place it itself.
    return ViewDataBinding.<ActivityRecipeCreatorIngredientsBinding>inflateInternal(inflater, R.layout.activity_recipe_creator_ingredients, null, false, component);
  }

  @NonNull
  public static ActivityRecipeCreatorIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeCreatorIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because bind maps its views using the layout id
    // passed here.
    return (ActivityRecipeCreatorIngredientsBinding)bind(component, view, R.layout.activity_recipe_creator_ingredients);
  }
}
