/*
 * Abstract binding for the view_food_item layout that holds a FoodItemVHM item and 19 child views
 * as public final fields. Among those views are two Guidelines, two plain spacer Views and a
 * MaterialCardView around the food image. A subclass passes the resolved views through the
 * protected constructor and implements setItem. The static inflate and bind overloads all resolve
 * through ViewDataBinding with R.layout.view_food_item, substituting
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import se.ixdazo.viktklubb.core.databinding.FoodItemVHM;
import se.ixdazo.viktklubb.core.view.RatingBar;

public abstract class ViewFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView customizedBadge;

  @NonNull
  public final ImageButton deleteActionAtFoodItemView;

  @NonNull
  public final TextView descriptionLabelAtFoodItemView;

  @NonNull
  public final LinearLayout descriptionLine;

  @NonNull
  public final FrameLayout extraControls;

  @NonNull
  public final ImageButton fastLogButtonAtFoodItemView;

  @NonNull
  public final ImageView favouriteStatusIcon;

  @NonNull
  public final ConstraintLayout foodItemContainer;

  @NonNull
  public final ImageView genericStatusIcon;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn; it only positions the sibling
   * views constrained to it.
   */
  @NonNull
  public final Guideline horizontalGuidelineAtFoodItemView;

  @NonNull
  public final MaterialCardView imageCardAtFoodItemView;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View imageEndMarginSpace;

  @NonNull
  public final ImageView imagePlaceholderAtFoodItemView;

  @NonNull
  public final View imageStartMarginSpace;

  @NonNull
  public final ImageView imageViewAtFoodItemView;

  @NonNull
  public final TextView nameLabelAtFoodItemView;

  @NonNull
  public final RatingBar ratingBarAtFoodItemView;

  @NonNull
  public final ImageView userFoodStatusIcon;

  @NonNull
  public final Guideline verticalGuidelineAtFoodItemView;

  /**
   * Null until setItem is first called; it is exposed through getItem.
   */
  @Bindable
  protected FoodItemVHM mItem;

  /**
   * Arguments must follow the field order exactly. Five ImageViews, three TextViews, and pairs of
   * ImageButtons, Guidelines and plain Views share types, so a swapped argument would compile and
   * would wire the wrong view to a field.
   */
  protected ViewFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customizedBadge, ImageButton deleteActionAtFoodItemView,
      TextView descriptionLabelAtFoodItemView, LinearLayout descriptionLine,
      FrameLayout extraControls, ImageButton fastLogButtonAtFoodItemView,
      ImageView favouriteStatusIcon, ConstraintLayout foodItemContainer,
      ImageView genericStatusIcon, Guideline horizontalGuidelineAtFoodItemView,
      MaterialCardView imageCardAtFoodItemView, View imageEndMarginSpace,
      ImageView imagePlaceholderAtFoodItemView, View imageStartMarginSpace,
      ImageView imageViewAtFoodItemView, TextView nameLabelAtFoodItemView,
      RatingBar ratingBarAtFoodItemView, ImageView userFoodStatusIcon,
      Guideline verticalGuidelineAtFoodItemView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.customizedBadge = customizedBadge;
    this.deleteActionAtFoodItemView = deleteActionAtFoodItemView;
    this.descriptionLabelAtFoodItemView = descriptionLabelAtFoodItemView;
    this.descriptionLine = descriptionLine;
    this.extraControls = extraControls;
    this.fastLogButtonAtFoodItemView = fastLogButtonAtFoodItemView;
    this.favouriteStatusIcon = favouriteStatusIcon;
    this.foodItemContainer = foodItemContainer;
    this.genericStatusIcon = genericStatusIcon;
    this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
    this.imageCardAtFoodItemView = imageCardAtFoodItemView;
    this.imageEndMarginSpace = imageEndMarginSpace;
    this.imagePlaceholderAtFoodItemView = imagePlaceholderAtFoodItemView;
    this.imageStartMarginSpace = imageStartMarginSpace;
    this.imageViewAtFoodItemView = imageViewAtFoodItemView;
    this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
    this.ratingBarAtFoodItemView = ratingBarAtFoodItemView;
    this.userFoodStatusIcon = userFoodStatusIcon;
    this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
  }

  public abstract void setItem(@Nullable FoodItemVHM item);

  @Nullable
  public FoodItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component must be set as default beforehand if
    // the layout's bindings need component adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewFoodItemBinding>inflateInternal(inflater, R.layout.view_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // parent, and the caller must attach the returned view.
    return ViewDataBinding.<ViewFoodItemBinding>inflateInternal(inflater, R.layout.view_food_item, null, false, component);
  }

  public static ViewFoodItemBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewFoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_food_item, because the base bind resolves
    // the binding by that layout id.
    return (ViewFoodItemBinding)bind(component, view, R.layout.view_food_item);
  }
}
