/*
 * Connects the recipe ingredients-section layout to one RecipeAdapter.IngredientsSectionVHM item
 * and exposes the layout's views as public final fields. The static inflate overloads create a new
 * view tree from R.layout.view_recipe_ingredients_section_item, and the bind overloads wrap a view
 * that already exists; each passes through ViewDataBinding. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The item sits in the protected mItem field,
 * which a subclass writes through setItem and getItem reads back.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.compose.components.AlertMessageView;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;
import se.ixdazo.viktklubb.features.recipe.RecipePortionsPicker;

/**
 * The class is abstract, so a concrete subclass must supply setItem and the work of pushing the
 * item's values into these views.
 */
public abstract class ViewRecipeIngredientsSectionItemBinding extends ViewDataBinding {

  @NonNull
  public final Button addToShoppingListButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View ingredientsTableHeader;

  @NonNull
  public final TextView kcalLabel;

  @NonNull
  public final AlertMessageView menuPortionsAlertMessage;

  @NonNull
  public final TextView portionWeightLabel;

  @NonNull
  public final RecipePortionsPicker portionsPicker;

  @NonNull
  public final TextView portionsPickerPortionsLabel;

  @NonNull
  public final UnderlinedTitle18 sectionHeader;

  @Bindable
  protected RecipeAdapter.IngredientsSectionVHM mItem;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches, and the
   * view arguments are stored exactly as they are passed in.
   */
  protected ViewRecipeIngredientsSectionItemBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, Button addToShoppingListButton, View divider,
                                                    View ingredientsTableHeader, TextView kcalLabel,
                                                    AlertMessageView menuPortionsAlertMessage, TextView portionWeightLabel,
                                                    RecipePortionsPicker portionsPicker, TextView portionsPickerPortionsLabel,
                                                    UnderlinedTitle18 sectionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToShoppingListButton = addToShoppingListButton;
    this.divider = divider;
    this.ingredientsTableHeader = ingredientsTableHeader;
    this.kcalLabel = kcalLabel;
    this.menuPortionsAlertMessage = menuPortionsAlertMessage;
    this.portionWeightLabel = portionWeightLabel;
    this.portionsPicker = portionsPicker;
    this.portionsPickerPortionsLabel = portionsPickerPortionsLabel;
    this.sectionHeader = sectionHeader;
  }

  /**
   * Implementations store the item and schedule a rebind, and a null argument is accepted.
   */
  public abstract void setItem(@Nullable RecipeAdapter.IngredientsSectionVHM item);

  @Nullable
  public RecipeAdapter.IngredientsSectionVHM getItem() {
    // Returns whatever setItem last stored, or null if it was never called.
    return mItem;
  }

  @NonNull
  public static ViewRecipeIngredientsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so that component must provide every binding
    // adapter the layout needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeIngredientsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated tree is added to root, which is the same
    // rule LayoutInflater follows.
    return ViewDataBinding.<ViewRecipeIngredientsSectionItemBinding>inflateInternal(inflater, R.layout.view_recipe_ingredients_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeIngredientsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeIngredientsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ViewRecipeIngredientsSectionItemBinding>inflateInternal(inflater, R.layout.view_recipe_ingredients_section_item, null, false, component);
  }

  @NonNull
  public static ViewRecipeIngredientsSectionItemBinding bind(@NonNull View view) {
    // Uses the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ViewRecipeIngredientsSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class check that the view was inflated from this layout before
    // the result is cast.
    return (ViewRecipeIngredientsSectionItemBinding)bind(component, view, R.layout.view_recipe_ingredients_section_item);
  }
}
