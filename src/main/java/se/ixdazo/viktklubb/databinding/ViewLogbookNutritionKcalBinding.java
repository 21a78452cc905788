/*
 * Gives a typed handle to the daily calorie view of the nutrition-kcal logbook row and holds the
 * NutritionKcalModel the row shows. Instances are created by inflating
 * R.layout.view_logbook_nutrition_kcal through an inflate overload, or by calling bind on an
 * existing row. The implementing subclass passes the model's day to the view when setItem is
 * called.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NutritionKcalModel;
import se.ixdazo.viktklubb.features.logbook.nutritions.calories.DailyNutritionsCaloriesView;

/**
 * Typed access to the view_logbook_nutrition_kcal row of the logbook.
 */
public abstract class ViewLogbookNutritionKcalBinding extends ViewDataBinding {
  @NonNull
  public final DailyNutritionsCaloriesView dailyNutritionsCaloriesViewAtLogbookNutritionKcalView;

  /**
   * Last model set through setItem, or null until one is set.
   */
  @Bindable
  protected NutritionKcalModel mItem;

  /**
   * Stores the calorie view that the subclass found in the inflated layout.
   */
  protected ViewLogbookNutritionKcalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DailyNutritionsCaloriesView dailyNutritionsCaloriesViewAtLogbookNutritionKcalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyNutritionsCaloriesViewAtLogbookNutritionKcalView = dailyNutritionsCaloriesViewAtLogbookNutritionKcalView;
  }

  /**
   * The subclass stores the model and schedules a refresh.
   */
  public abstract void setItem(@Nullable NutritionKcalModel item);

  @Nullable
  public NutritionKcalModel getItem() {
    return mItem;
  }

  /**
   * Default-component form. Root supplies the layout parameters, and attachToRoot says whether the
   * row joins it.
   */
  @NonNull
  public static ViewLogbookNutritionKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ViewLogbookNutritionKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNutritionKcalBinding>inflateInternal(inflater, R.layout.view_logbook_nutrition_kcal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewLogbookNutritionKcalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookNutritionKcalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNutritionKcalBinding>inflateInternal(inflater, R.layout.view_logbook_nutrition_kcal, null, false, component);
  }

  /**
   * Wraps an already inflated row. The lookup uses this layout's id and the result is cast to this
   * type.
   */
  public static ViewLogbookNutritionKcalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookNutritionKcalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogbookNutritionKcalBinding)bind(component, view, R.layout.view_logbook_nutrition_kcal);
  }
}
