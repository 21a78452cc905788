/*
 * Declares the view fields and view model slot for the ingredient search layout: a recycler view,
 * a root ConstraintLayout, a search field and a toolbar. All are final and set once by the
 * constructor from views a subclass has already located. The subclass supplies setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel;

public abstract class ActivityRecipeCreatorIngredientSearchBinding extends ViewDataBinding {
  public final DefaultVerticalRecyclerView recyclerViewAtIngredientSearchActivity;

  public final ConstraintLayout rootViewAtIngredientSearchActivity;

  public final SearchField searchViewAtIngredientSearchActivity;

  public final Toolbar toolbarAtIngredientSearchActivity;

  /**
   * Null until a view model is set; the subclass reads it to fill the list and wire the listeners.
   */
  protected IngredientSearchViewModel mViewModel;

  protected ActivityRecipeCreatorIngredientSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultVerticalRecyclerView recyclerViewAtIngredientSearchActivity,
      ConstraintLayout rootViewAtIngredientSearchActivity,
      SearchField searchViewAtIngredientSearchActivity, Toolbar toolbarAtIngredientSearchActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAtIngredientSearchActivity = recyclerViewAtIngredientSearchActivity;
    this.rootViewAtIngredientSearchActivity = rootViewAtIngredientSearchActivity;
    this.searchViewAtIngredientSearchActivity = searchViewAtIngredientSearchActivity;
    this.toolbarAtIngredientSearchActivity = toolbarAtIngredientSearchActivity;
  }

  public abstract void setViewModel(IngredientSearchViewModel viewModel);
}
