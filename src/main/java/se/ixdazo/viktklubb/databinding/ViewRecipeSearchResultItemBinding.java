/*
 * Declares the bindable surface of a recipe search result row. It has eleven views, among them
 * name and description labels, favourite and user status icons, an image inside a
 * MaterialCardView, a RatingBar and two guidelines, plus a nullable
 * RecipeSearchResultItemViewHolderModel. A concrete subclass resolves the views, passes them to
 * the constructor and applies the model through setItem. The static inflate and bind methods
 * create or attach the binding for view_recipe_search_result_item, using the default binding
 * component when none is given.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel;
import se.ixdazo.viktklubb.core.view.RatingBar;

public abstract class ViewRecipeSearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionLabelAtFoodSearchResultItemView;

  @NonNull
  public final LinearLayout descriptionLine;

  @NonNull
  public final ImageView favouriteStatusIcon;

  @NonNull
  public final ConstraintLayout foodItemContainer;

  @NonNull
  public final Guideline horizontalGuidelineAtFoodItemView;

  @NonNull
  public final MaterialCardView imageCardAtFoodSearchResultItemView;

  @NonNull
  public final ImageView imageViewAtFoodSearchResultItemView;

  @NonNull
  public final TextView nameLabelAtFoodSearchResultItemView;

  @NonNull
  public final RatingBar ratingBarAtFoodItemView;

  @NonNull
  public final ImageView userFoodStatusIcon;

  @NonNull
  public final Guideline verticalGuidelineAtFoodItemView;

  /**
   * Holds the model last passed to setItem, null until then; getItem reads it back.
   */
  @Bindable
  protected RecipeSearchResultItemViewHolderModel mItem;

  /**
   * Several parameters share a type: three ImageViews, two TextViews and two Guidelines. A
   * subclass that swaps two of them still compiles, so the views must be passed in exactly this
   * order.
   */
  protected ViewRecipeSearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionLabelAtFoodSearchResultItemView,
      LinearLayout descriptionLine, ImageView favouriteStatusIcon,
      ConstraintLayout foodItemContainer, Guideline horizontalGuidelineAtFoodItemView,
      MaterialCardView imageCardAtFoodSearchResultItemView, ImageView imageViewAtFoodSearchResultItemView,
      TextView nameLabelAtFoodSearchResultItemView, RatingBar ratingBarAtFoodItemView,
      ImageView userFoodStatusIcon, Guideline verticalGuidelineAtFoodItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabelAtFoodSearchResultItemView = descriptionLabelAtFoodSearchResultItemView;
    this.descriptionLine = descriptionLine;
    this.favouriteStatusIcon = favouriteStatusIcon;
    this.foodItemContainer = foodItemContainer;
    this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
    this.imageCardAtFoodSearchResultItemView = imageCardAtFoodSearchResultItemView;
    this.imageViewAtFoodSearchResultItemView = imageViewAtFoodSearchResultItemView;
    this.nameLabelAtFoodSearchResultItemView = nameLabelAtFoodSearchResultItemView;
    this.ratingBarAtFoodItemView = ratingBarAtFoodItemView;
    this.userFoodStatusIcon = userFoodStatusIcon;
    this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
  }

  public abstract void setItem(@Nullable RecipeSearchResultItemViewHolderModel item);

  @Nullable
  public RecipeSearchResultItemViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shortest way to get a binding inside a parent: it supplies the default component and
    // forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewRecipeSearchResultItemBinding>inflateInternal(inflater, R.layout.view_recipe_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row has no parent layout parameters until it is added.
    return ViewDataBinding.<ViewRecipeSearchResultItemBinding>inflateInternal(inflater, R.layout.view_recipe_search_result_item, null, false, component);
  }

  public static ViewRecipeSearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeSearchResultItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_recipe_search_result_item.
    return (ViewRecipeSearchResultItemBinding)bind(component, view, R.layout.view_recipe_search_result_item);
  }
}
