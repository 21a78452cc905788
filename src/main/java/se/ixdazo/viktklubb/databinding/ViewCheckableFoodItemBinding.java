package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM;
import se.ixdazo.viktklubb.core.view.RatingBar;

/**
 * Typed access to every view with an id in the view_checkable_food_item layout, so callers reach
 * them without lookups. All view fields are final, set once by the constructor, and marked
 * non-null. Applying the item to these views is left to the subclass implementing setItem.
 */
public abstract class ViewCheckableFoodItemBinding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem and stays null until then.
   */
  @Bindable
  protected CheckableFoodItemVHM mItem;

  @NonNull
  public final TextView customizedBadge;

  @NonNull
  public final TextView descriptionLabelAtFoodItemView;

  @NonNull
  public final LinearLayout descriptionLine;

  @NonNull
  public final AppCompatCheckBox fastLogButtonAtFoodItemView;

  @NonNull
  public final ImageView favouriteStatusIcon;

  @NonNull
  public final ConstraintLayout foodItemContainer;

  @NonNull
  public final ImageView genericStatusIcon;

  @NonNull
  public final Guideline horizontalGuidelineAtFoodItemView;

  @NonNull
  public final MaterialCardView imageCardAtFoodItemView;

  @NonNull
  public final View imageEndMarginSpace;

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
   * Views must arrive in the parameter order shown. Swapping two of the same type, such as the two
   * Guidelines, the TextViews or the ImageViews, still compiles but attaches the wrong view to a
   * field name.
   */
  protected ViewCheckableFoodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customizedBadge, TextView descriptionLabelAtFoodItemView,
      LinearLayout descriptionLine, AppCompatCheckBox fastLogButtonAtFoodItemView,
      ImageView favouriteStatusIcon, ConstraintLayout foodItemContainer,
      ImageView genericStatusIcon, Guideline horizontalGuidelineAtFoodItemView,
      MaterialCardView imageCardAtFoodItemView, View imageEndMarginSpace,
      View imageStartMarginSpace, ImageView imageViewAtFoodItemView,
      TextView nameLabelAtFoodItemView, RatingBar ratingBarAtFoodItemView,
      ImageView userFoodStatusIcon, Guideline verticalGuidelineAtFoodItemView) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.customizedBadge = customizedBadge;
    this.descriptionLabelAtFoodItemView = descriptionLabelAtFoodItemView;
    this.descriptionLine = descriptionLine;
    this.fastLogButtonAtFoodItemView = fastLogButtonAtFoodItemView;
    this.favouriteStatusIcon = favouriteStatusIcon;
    this.foodItemContainer = foodItemContainer;
    this.genericStatusIcon = genericStatusIcon;
    this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
    this.imageCardAtFoodItemView = imageCardAtFoodItemView;
    this.imageEndMarginSpace = imageEndMarginSpace;
    this.imageStartMarginSpace = imageStartMarginSpace;
    this.imageViewAtFoodItemView = imageViewAtFoodItemView;
    this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
    this.ratingBarAtFoodItemView = ratingBarAtFoodItemView;
    this.userFoodStatusIcon = userFoodStatusIcon;
    this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
  }

  public abstract void setItem(@Nullable CheckableFoodItemVHM Item);

  @Nullable
  public CheckableFoodItemVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewCheckableFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_checkable_food_item, root, attachToRoot,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewCheckableFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped, and the caller's root and attachToRoot reach
    // inflation unchanged.
    return ViewDataBinding.<ViewCheckableFoodItemBinding>inflateInternal(inflater, R.layout.view_checkable_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckableFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the view to a hierarchy, and
    // no parent layout params are applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)
   *     DataBindingUtil.inflate(inflater, R.layout.view_checkable_food_item, null, false,
   *     bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewCheckableFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckableFoodItemBinding>inflateInternal(inflater, R.layout.view_checkable_food_item, null, false, component);
  }

  @NonNull
  public static ViewCheckableFoodItemBinding bind(@NonNull View view) {
    // The view must be the root of view_checkable_food_item, since these fields can only be filled
    // from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid resolution errors when compiling the generated Java code.
   * Application developers should use the version of this method that receives
   * DataBindingComponent.
   *
   * @deprecated use {@link DataBindingUtil#bind(Object, View,
   *     DataBindingComponent)
   *     DataBindingUtil.bind(view, bindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ViewCheckableFoodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCheckableFoodItemBinding)bind(component, view, R.layout.view_checkable_food_item);
  }
}
