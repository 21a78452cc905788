/*
 * Declares the typed view references for a compact food list item: name and description texts, a
 * fast-log button, the container, an image card with its inner image and a trailing spacer, and a
 * rating bar, plus the CompactFoodItemVHM item bound into them. The constructor also receives two
 * guidelines and a start spacer but keeps no field for them, so only the eight listed views can be
 * reached through this type.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.core.databinding.CompactFoodItemVHM;
import se.ixdazo.viktklubb.core.view.RatingBar;

public abstract class ViewCompactFoodItemBinding extends ViewDataBinding {
  public final TextView descriptionLabelAtFoodItemView;

  public final ImageButton fastLogButtonAtFoodItemView;

  public final ConstraintLayout foodItemContainer;

  public final MaterialCardView imageCardAtFoodItemView;

  /**
   * Spacer after the image card; the subclass gives it the same visibility as the card, so the gap
   * goes away together with the image.
   */
  public final View imageEndMarginSpace;

  public final ImageView imageViewAtFoodItemView;

  public final TextView nameLabelAtFoodItemView;

  public final RatingBar ratingBarAtFoodItemView;

  /**
   * Null until an item is set; the subclass reads it at bind time and again on each tap.
   */
  protected CompactFoodItemVHM mItem;

  protected ViewCompactFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionLabelAtFoodItemView, ImageButton fastLogButtonAtFoodItemView,
      ConstraintLayout foodItemContainer, Guideline horizontalGuidelineAtFoodItemView,
      MaterialCardView imageCardAtFoodItemView, View imageEndMarginSpace, View imageStartMarginSpace,
      ImageView imageViewAtFoodItemView, TextView nameLabelAtFoodItemView,
      RatingBar ratingBarAtFoodItemView, Guideline verticalGuidelineAtFoodItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabelAtFoodItemView = descriptionLabelAtFoodItemView;
    this.fastLogButtonAtFoodItemView = fastLogButtonAtFoodItemView;
    this.foodItemContainer = foodItemContainer;
    this.imageCardAtFoodItemView = imageCardAtFoodItemView;
    this.imageEndMarginSpace = imageEndMarginSpace;
    this.imageViewAtFoodItemView = imageViewAtFoodItemView;
    this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
    this.ratingBarAtFoodItemView = ratingBarAtFoodItemView;
  }
}
