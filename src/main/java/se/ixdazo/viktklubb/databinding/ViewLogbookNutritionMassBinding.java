/*
 * Declares the abstract binding for the logbook's nutrition-mass row, which holds its single
 * DailyNutritionsMassView child and the bindable item. Static factories either inflate the layout
 * or bind a view that was inflated earlier. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.view_logbook_nutrition_mass, and that layout id decides which concrete
 * subclass is returned. setItem is abstract, so the subclass decides how a new item is recorded
 * and rebound.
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
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NutritionMassModel;
import se.ixdazo.viktklubb.features.logbook.nutritions.mass.DailyNutritionsMassView;

/**
 * Typed access to the view_logbook_nutrition_mass row of the logbook.
 */
public abstract class ViewLogbookNutritionMassBinding extends ViewDataBinding {
  @NonNull
  public final DailyNutritionsMassView dailyNutritionsMassViewAtLogbookNutritionMassView;

  /**
   * Bindable, so listeners on this binding are notified under the item's property id. getItem
   * returns this field as last set, and it is null until setItem runs.
   */
  @Bindable
  protected NutritionMassModel mItem;

  /**
   * The subclass locates the child view and passes it in. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ViewLogbookNutritionMassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DailyNutritionsMassView dailyNutritionsMassViewAtLogbookNutritionMassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyNutritionsMassViewAtLogbookNutritionMassView = dailyNutritionsMassViewAtLogbookNutritionMassView;
  }

  public abstract void setItem(@Nullable NutritionMassModel item);

  @Nullable
  public NutritionMassModel getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ViewLogbookNutritionMassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookNutritionMassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNutritionMassBinding>inflateInternal(inflater, R.layout.view_logbook_nutrition_mass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ViewLogbookNutritionMassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookNutritionMassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookNutritionMassBinding>inflateInternal(inflater, R.layout.view_logbook_nutrition_mass, null, false, component);
  }

  /**
   * Expects the root view of view_logbook_nutrition_mass that has already been inflated, and uses
   * the default component to bind it.
   */
  public static ViewLogbookNutritionMassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookNutritionMassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogbookNutritionMassBinding)bind(component, view, R.layout.view_logbook_nutrition_mass);
  }
}
