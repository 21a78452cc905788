/*
 * Declares typed references to the recipe creator layout's views, plus static entry points that
 * inflate that layout or attach to an existing view of it. Each path resolves against
 * R.layout.activity_recipe_creator. The overloads without a component delegate to
 * DataBindingUtil's default component. A concrete subclass supplies setViewModel and the logic
 * that pushes values into these views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;
import se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField;
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel;

/**
 * Abstract because setViewModel has no body here; the inflate and bind paths return an instance of
 * the concrete subclass.
 */
public abstract class ActivityRecipeCreatorBinding extends ViewDataBinding {
  @NonNull
  public final NumberLabeledTextField cookingTimeTextFieldAtRecipeCreatorBasicsView;

  @NonNull
  public final MaterialCardView imageCardAtRecipeCreatorBasicsView;

  @NonNull
  public final ConstraintLayout inBetweenSystemNavContent;

  @NonNull
  public final LabeledTextField nameTextFieldAtRecipeCreatorActivity;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final NumberLabeledTextField portionTextFieldAtRecipeCreatorBasicsView;

  @NonNull
  public final TextView portionsLabel;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtRecipeCreatorActivity;

  @NonNull
  public final ConstraintLayout rootViewAtRecipeCreatorActivity;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout saveButtonContainer;

  @NonNull
  public final Toolbar toolbarAtRecipeCreatorActivity;

  @Bindable
  protected RecipeCreatorViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class and sets how many observed fields a subclass can
   * register. The view arguments are stored unchanged in the final fields.
   */
  protected ActivityRecipeCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberLabeledTextField cookingTimeTextFieldAtRecipeCreatorBasicsView,
      MaterialCardView imageCardAtRecipeCreatorBasicsView,
      ConstraintLayout inBetweenSystemNavContent,
      LabeledTextField nameTextFieldAtRecipeCreatorActivity, View navBarBackground,
      NumberLabeledTextField portionTextFieldAtRecipeCreatorBasicsView, TextView portionsLabel,
      DefaultVerticalRecyclerView recyclerViewAtRecipeCreatorActivity,
      ConstraintLayout rootViewAtRecipeCreatorActivity, Button saveButton,
      LinearLayout saveButtonContainer, Toolbar toolbarAtRecipeCreatorActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookingTimeTextFieldAtRecipeCreatorBasicsView = cookingTimeTextFieldAtRecipeCreatorBasicsView;
    this.imageCardAtRecipeCreatorBasicsView = imageCardAtRecipeCreatorBasicsView;
    this.inBetweenSystemNavContent = inBetweenSystemNavContent;
    this.nameTextFieldAtRecipeCreatorActivity = nameTextFieldAtRecipeCreatorActivity;
    this.navBarBackground = navBarBackground;
    this.portionTextFieldAtRecipeCreatorBasicsView = portionTextFieldAtRecipeCreatorBasicsView;
    this.portionsLabel = portionsLabel;
    this.recyclerViewAtRecipeCreatorActivity = recyclerViewAtRecipeCreatorActivity;
    this.rootViewAtRecipeCreatorActivity = rootViewAtRecipeCreatorActivity;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.toolbarAtRecipeCreatorActivity = toolbarAtRecipeCreatorActivity;
  }

  public abstract void setViewModel(@Nullable RecipeCreatorViewModel viewModel);

  @Nullable
  public RecipeCreatorViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityRecipeCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecipeCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding. attachToRoot keeps
    // its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityRecipeCreatorBinding>inflateInternal(inflater, R.layout.activity_recipe_creator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecipeCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecipeCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityRecipeCreatorBinding>inflateInternal(inflater, R.layout.activity_recipe_creator, null, false, component);
  }

  public static ActivityRecipeCreatorBinding bind(@NonNull View view) {
    // Uses the default component, so binding an existing view behaves like the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_recipe_creator layout, and the result is
    // cast to this type.
    return (ActivityRecipeCreatorBinding)bind(component, view, R.layout.activity_recipe_creator);
  }
}
