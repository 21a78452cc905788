/*
 * Gives typed access to the view_activity_search_result_item layout: two text labels, a
 * ConstraintLayout container, a guideline and a start-margin view become public final fields, with
 * an ActivitySearchResultViewHolderModel as the bindable item. The static inflate and bind helpers
 * give the layout id to ViewDataBinding, which builds the concrete binding and returns it as this
 * type. setItem is abstract here, so storing the item and refreshing the views belong to that
 * concrete binding.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.ActivitySearchResultViewHolderModel;

/**
 * Each field refers to a view resolved once at construction, so a binding stays tied to the same
 * view instances.
 */
public abstract class ViewActivitySearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionLabelAtFoodItemView;

  @NonNull
  public final ConstraintLayout foodItemContainer;

  @NonNull
  public final Guideline horizontalGuidelineAtFoodItemView;

  @NonNull
  public final View imageStartMarginSpace;

  @NonNull
  public final TextView nameLabelAtFoodItemView;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged, so it is null until an item
   * has been set.
   */
  @Bindable
  protected ActivitySearchResultViewHolderModel mItem;

  /**
   * The views arrive already looked up from the inflated layout and are stored once in final
   * fields.
   */
  protected ViewActivitySearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionLabelAtFoodItemView,
      ConstraintLayout foodItemContainer, Guideline horizontalGuidelineAtFoodItemView,
      View imageStartMarginSpace, TextView nameLabelAtFoodItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLabelAtFoodItemView = descriptionLabelAtFoodItemView;
    this.foodItemContainer = foodItemContainer;
    this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
    this.imageStartMarginSpace = imageStartMarginSpace;
    this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
  }

  /**
   * Implemented by the concrete binding that inflate or bind creates.
   */
  public abstract void setItem(@Nullable ActivitySearchResultViewHolderModel item);

  @Nullable
  public ActivitySearchResultViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the row even when attachToRoot is false; true
    // also adds the row to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivitySearchResultItemBinding>inflateInternal(inflater, R.layout.view_activity_search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<ViewActivitySearchResultItemBinding>inflateInternal(inflater, R.layout.view_activity_search_result_item, null, false, component);
  }

  public static ViewActivitySearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActivitySearchResultItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this item layout.
    return (ViewActivitySearchResultItemBinding)bind(component, view, R.layout.view_activity_search_result_item);
  }
}
