/*
 * Gives typed handles to the divider, name label, plus icon and recommendation label of the
 * empty-meal logbook row, and holds the EmptyMealModel that row shows. Instances come from the
 * inflate overloads, which inflate R.layout.view_logbook_empty_meal, or from bind on an existing
 * row. A subclass implements setItem and updates the views from the model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyMealModel;

/**
 * Typed access to the view_logbook_empty_meal row of the logbook; the subclass binds the empty
 * meal model to it.
 */
public abstract class ViewLogbookEmptyMealBinding extends ViewDataBinding {
  @NonNull
  public final View dividerAtLogbookEmptyMealView;

  @NonNull
  public final TextView nameLabelAtLogbookEmptyActivitiesView;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView recommendationLabelAtLogbookEmptyActivitiesView;

  /**
   * Last model given to setItem. It may be null, and getItem returns it unchanged.
   */
  @Bindable
  protected EmptyMealModel mItem;

  /**
   * Stores the four views that the subclass located in the inflated layout, in the order given.
   */
  protected ViewLogbookEmptyMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerAtLogbookEmptyMealView,
      TextView nameLabelAtLogbookEmptyActivitiesView,
      ImageView plusIcon,
      TextView recommendationLabelAtLogbookEmptyActivitiesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAtLogbookEmptyMealView = dividerAtLogbookEmptyMealView;
    this.nameLabelAtLogbookEmptyActivitiesView = nameLabelAtLogbookEmptyActivitiesView;
    this.plusIcon = plusIcon;
    this.recommendationLabelAtLogbookEmptyActivitiesView = recommendationLabelAtLogbookEmptyActivitiesView;
  }

  /**
   * Implementations keep the model in mItem and refresh the row from it.
   */
  public abstract void setItem(@Nullable EmptyMealModel item);

  @Nullable
  public EmptyMealModel getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. Root supplies the layout parameters, and attachToRoot
   * decides whether the row is added to it.
   */
  @NonNull
  public static ViewLogbookEmptyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component, to which the three-argument overload above
   * delegates.
   */
  @NonNull
  @Deprecated
  public static ViewLogbookEmptyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookEmptyMealBinding>inflateInternal(inflater, R.layout.view_logbook_empty_meal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static ViewLogbookEmptyMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookEmptyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookEmptyMealBinding>inflateInternal(inflater, R.layout.view_logbook_empty_meal, null, false, component);
  }

  /**
   * Binds an already inflated view_logbook_empty_meal root. The lookup is keyed by that layout id
   * and the result is cast to this type.
   */
  public static ViewLogbookEmptyMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookEmptyMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogbookEmptyMealBinding)bind(component, view, R.layout.view_logbook_empty_meal);
  }
}
