/*
 * Declares the view fields and the view-model variable for the planned-food screen's binding. An
 * implementing class passes the mapped views into the constructor, hands the observed-field count
 * to ViewDataBinding and supplies setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel;

public abstract class ActivityPlannedMenuBinding extends ViewDataBinding {

  public final DefaultVerticalRecyclerView recyclerViewAtPlannedFoodActivity;
  public final ConstraintLayout rootViewAtPlannedFoodActivity;
  public final TransparentToolbar toolbarAtPlannedFoodActivity;

  /**
   * Protected so the implementing class can store and read the view model passed to setViewModel.
   */
  protected PlannedFoodViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementing class registers, and it is
   * passed straight to ViewDataBinding.
   */
  protected ActivityPlannedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultVerticalRecyclerView recyclerViewAtPlannedFoodActivity,
      ConstraintLayout rootViewAtPlannedFoodActivity,
      TransparentToolbar toolbarAtPlannedFoodActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtPlannedFoodActivity = recyclerViewAtPlannedFoodActivity;
    this.rootViewAtPlannedFoodActivity = rootViewAtPlannedFoodActivity;
    this.toolbarAtPlannedFoodActivity = toolbarAtPlannedFoodActivity;
  }

  public abstract void setViewModel(PlannedFoodViewModel viewModel);
}
