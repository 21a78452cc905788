/*
 * Holds the views of the recipe search layout and its RecipesSearchViewModel for a subclass that
 * binds them. The constructor receives views already found in the inflated layout and keeps them
 * in final public fields. Callers can therefore reach the filter bar, the two filter buttons, the
 * results list, the search field and the toolbar directly. setViewModel is abstract, so the
 * subclass decides how the model reaches the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel;

public abstract class ActivityRecipesSearchBinding extends ViewDataBinding {
  public final RecyclerView deletableFiltersBarAtRecipesSearchActivity;

  public final MaterialButton editFiltersButtonAtRecipesSearchActivity;

  public final KeyboardDismissingRecyclerView recyclerViewAtRecipesSearchActivity;

  public final ConstraintLayout rootViewAtRecipesSearchActivity;

  public final SearchField searchViewAtRecipesSearchActivity;

  public final MaterialButton toggleFiltersButtonAtRecipesSearchActivity;

  public final Toolbar toolbarAtRecipesSearchActivity;

  /**
   * Protected so the subclass can read it when binding; null until a view model is set.
   */
  protected RecipesSearchViewModel mViewModel;

  protected ActivityRecipesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deletableFiltersBarContainerAtRecipesSearchActivity,
      RecyclerView deletableFiltersBarAtRecipesSearchActivity,
      MaterialButton editFiltersButtonAtRecipesSearchActivity,
      KeyboardDismissingRecyclerView recyclerViewAtRecipesSearchActivity,
      ConstraintLayout rootViewAtRecipesSearchActivity,
      SearchField searchViewAtRecipesSearchActivity,
      MaterialButton toggleFiltersButtonAtRecipesSearchActivity,
      Toolbar toolbarAtRecipesSearchActivity) {
    // _localFieldCount tells the base class how many observable fields the subclass will track, so
    // it can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.deletableFiltersBarAtRecipesSearchActivity = deletableFiltersBarAtRecipesSearchActivity;
    this.editFiltersButtonAtRecipesSearchActivity = editFiltersButtonAtRecipesSearchActivity;
    this.recyclerViewAtRecipesSearchActivity = recyclerViewAtRecipesSearchActivity;
    this.rootViewAtRecipesSearchActivity = rootViewAtRecipesSearchActivity;
    this.searchViewAtRecipesSearchActivity = searchViewAtRecipesSearchActivity;
    this.toggleFiltersButtonAtRecipesSearchActivity = toggleFiltersButtonAtRecipesSearchActivity;
    this.toolbarAtRecipesSearchActivity = toolbarAtRecipesSearchActivity;
  }

  public abstract void setViewModel(RecipesSearchViewModel viewModel);
}
