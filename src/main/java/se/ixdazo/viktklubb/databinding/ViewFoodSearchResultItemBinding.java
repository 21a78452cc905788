/*
 * Base type for the binding of the food search result row layout. It keeps final references to the
 * row's sixteen views and the bindable item, which subclasses fill through the protected
 * constructor and setItem. The static inflate and bind methods all pass
 * R.layout.view_food_search_result_item to ViewDataBinding, using DataBindingUtil's default
 * component unless one is given.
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
import se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM;

public abstract class ViewFoodSearchResultItemBinding extends ViewDataBinding {
  public final TextView amountLabel;

  public final TextView brandLabel;

  public final LinearLayout descriptionLine;

  public final ImageView favouriteStatusIcon;

  public final ConstraintLayout foodItemContainer;

  public final ImageView genericStatusIcon;

  public final Guideline horizontalGuidelineAtFoodItemView;

  public final MaterialCardView imageCardAtFoodItemView;

  public final View imageEndMarginSpace;

  public final ImageView imagePlaceholderAtFoodItemView;

  public final View imageStartMarginSpace;

  public final ImageView imageViewAtFoodItemView;

  public final TextView kcalLabel;

  public final TextView nameLabelAtFoodItemView;

  public final ImageView userFoodStatusIcon;

  public final Guideline verticalGuidelineAtFoodItemView;

  /**
   * Written only by setItem in a subclass; getItem returns null until an item has been set.
   */
  @Bindable
  protected FoodSearchResultVHM mItem;

  /**
   * Parameters are stored one to one; a subclass must pass each view in this exact order, since
   * several share a type and a swap would still compile.
   */
  protected ViewFoodSearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountLabel, TextView brandLabel, LinearLayout descriptionLine,
      ImageView favouriteStatusIcon, ConstraintLayout foodItemContainer, ImageView genericStatusIcon,
      Guideline horizontalGuidelineAtFoodItemView, MaterialCardView imageCardAtFoodItemView,
      View imageEndMarginSpace, ImageView imagePlaceholderAtFoodItemView, View imageStartMarginSpace,
      ImageView imageViewAtFoodItemView, TextView kcalLabel, TextView nameLabelAtFoodItemView,
      ImageView userFoodStatusIcon, Guideline verticalGuidelineAtFoodItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.brandLabel = brandLabel;
    this.descriptionLine = descriptionLine;
    this.favouriteStatusIcon = favouriteStatusIcon;
    this.foodItemContainer = foodItemContainer;
    this.genericStatusIcon = genericStatusIcon;
    this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
    this.imageCardAtFoodItemView = imageCardAtFoodItemView;
    this.imageEndMarginSpace = imageEndMarginSpace;
    this.imagePlaceholderAtFoodItemView = imagePlaceholderAtFoodItemView;
    this.imageStartMarginSpace = imageStartMarginSpace;
    this.imageViewAtFoodItemView = imageViewAtFoodItemView;
    this.kcalLabel = kcalLabel;
    this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
    this.userFoodStatusIcon = userFoodStatusIcon;
    this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable FoodSearchResultVHM item);

  @Nullable
  public FoodSearchResultVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewFoodSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default in DataBindingUtil; the concrete binding fails at
    // construction when that component cannot supply image view bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFoodSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true, as LayoutInflater does, and returns
    // the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_food_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFoodSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFoodSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the row view and set its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_food_search_result_item, null, false, component);
  }

  public static ViewFoodSearchResultItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFoodSearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_food_search_result_item; a view from another layout
    // gives a binding of another type.
    return (ViewFoodSearchResultItemBinding)bind(component, view, R.layout.view_food_search_result_item);
  }
}
