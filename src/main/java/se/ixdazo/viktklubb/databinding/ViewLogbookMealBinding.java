/*
 * Holds the three text views of a logbook meal row and the MealModel they show, assigned once in
 * the constructor. The divider view is passed in but not kept as a field, so only the labels are
 * reachable from callers.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.logbook.LogbookAdapter;

public abstract class ViewLogbookMealBinding extends ViewDataBinding {
  public final TextView itemsOverviewAtLogbookMealView;

  public final TextView kcalLabelAtLogbookMealView;

  public final TextView mealNameLabelAtLogbookMealView;

  /**
   * The subclass sets and reads this field; it stays null until an item is bound.
   */
  protected LogbookAdapter.MealModel mItem;

  protected ViewLogbookMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerAtLogbookMealView, TextView itemsOverviewAtLogbookMealView,
      TextView kcalLabelAtLogbookMealView, TextView mealNameLabelAtLogbookMealView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsOverviewAtLogbookMealView = itemsOverviewAtLogbookMealView;
    this.kcalLabelAtLogbookMealView = kcalLabelAtLogbookMealView;
    this.mealNameLabelAtLogbookMealView = mealNameLabelAtLogbookMealView;
  }
}
