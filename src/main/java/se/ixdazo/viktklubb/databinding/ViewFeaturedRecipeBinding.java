/*
 * Abstract binding for view_featured_recipe that holds a FeaturedRecipeViewHolderModel item and
 * exposes the layout's child views as public final fields. The protected constructor receives
 * views already resolved from the inflated layout and only stores them. The static inflate and
 * bind overloads all resolve through ViewDataBinding with R.layout.view_featured_recipe,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given. How a new item
 * reaches the views is decided by the subclass in setItem.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.RatingBar;
import se.ixdazo.viktklubb.features.recipes.TagsView;
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel;

public abstract class ViewFeaturedRecipeBinding extends ViewDataBinding {
  /**
   * This blur view, like the card, the timer icon and the description line, is not written by the
   * item binding. Code that changes these views must do it directly through the fields.
   */
  @NonNull
  public final ImageView blurAtAtFeaturedRecipeView;

  /**
   * Its visibility is set from the item's bottom separator visibility on each pass.
   */
  @NonNull
  public final View bottomDividerAtFeaturedRecipeView;

  @NonNull
  public final TextView caloriesLabelAtFeaturedRecipeView;

  @NonNull
  public final CardView cardAtAtFeaturedRecipeView;

  @NonNull
  public final TextView cookingTimeAtFeaturedRecipeView;

  @NonNull
  public final LinearLayout descriptionLine;

  @NonNull
  public final ImageView favouriteStatusIcon;

  @NonNull
  public final ImageView imageAtFeaturedRecipeView;

  @NonNull
  public final TextView nameLabelAtFeaturedRecipeView;

  /**
   * Its visibility and its rating both come from the item's average rating; it is hidden when the
   * rating is 0 or less.
   */
  @NonNull
  public final RatingBar ratingBarAtFeaturedRecipeView;

  @NonNull
  public final TagsView tagsViewAtFeaturedRecipeView;

  @NonNull
  public final ImageView timerIconAtFeaturedRecipeView;

  /**
   * Null until setItem is first called; the subclass reads it on each pass and in the root click
   * callback.
   */
  @Bindable
  protected FeaturedRecipeViewHolderModel mItem;

  /**
   * Arguments must follow the field order exactly. There are four ImageViews and three TextViews,
   * so two arguments of the same type that are swapped would still compile and would bind the
   * wrong views.
   */
  protected ViewFeaturedRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurAtAtFeaturedRecipeView, View bottomDividerAtFeaturedRecipeView,
      TextView caloriesLabelAtFeaturedRecipeView, CardView cardAtAtFeaturedRecipeView,
      TextView cookingTimeAtFeaturedRecipeView, LinearLayout descriptionLine,
      ImageView favouriteStatusIcon, ImageView imageAtFeaturedRecipeView,
      TextView nameLabelAtFeaturedRecipeView, RatingBar ratingBarAtFeaturedRecipeView,
      TagsView tagsViewAtFeaturedRecipeView, ImageView timerIconAtFeaturedRecipeView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the featured recipe
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurAtAtFeaturedRecipeView = blurAtAtFeaturedRecipeView;
    this.bottomDividerAtFeaturedRecipeView = bottomDividerAtFeaturedRecipeView;
    this.caloriesLabelAtFeaturedRecipeView = caloriesLabelAtFeaturedRecipeView;
    this.cardAtAtFeaturedRecipeView = cardAtAtFeaturedRecipeView;
    this.cookingTimeAtFeaturedRecipeView = cookingTimeAtFeaturedRecipeView;
    this.descriptionLine = descriptionLine;
    this.favouriteStatusIcon = favouriteStatusIcon;
    this.imageAtFeaturedRecipeView = imageAtFeaturedRecipeView;
    this.nameLabelAtFeaturedRecipeView = nameLabelAtFeaturedRecipeView;
    this.ratingBarAtFeaturedRecipeView = ratingBarAtFeaturedRecipeView;
    this.tagsViewAtFeaturedRecipeView = tagsViewAtFeaturedRecipeView;
    this.timerIconAtFeaturedRecipeView = timerIconAtFeaturedRecipeView;
  }

  public abstract void setItem(@Nullable FeaturedRecipeViewHolderModel item);

  @Nullable
  public FeaturedRecipeViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewFeaturedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the concrete binding requires to be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFeaturedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewFeaturedRecipeBinding>inflateInternal(inflater, R.layout.view_featured_recipe, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFeaturedRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewFeaturedRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // parent, and the caller must attach the view.
    return ViewDataBinding.<ViewFeaturedRecipeBinding>inflateInternal(inflater, R.layout.view_featured_recipe, null, false, component);
  }

  public static ViewFeaturedRecipeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewFeaturedRecipeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_featured_recipe, because the base bind
    // resolves the binding by that layout id.
    return (ViewFeaturedRecipeBinding)bind(component, view, R.layout.view_featured_recipe);
  }
}
