/*
 * Binds one recipe to a two-argument click handler and exposes them as a no-argument callback.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

private class DoubleSwitchMealCardSecondRecipeClick(
  private val onRecipeClicked: (MenuItemUiModel, Float?) -> Unit,
  private val recipe: MenuItemUiModel,
) : () -> Unit {
  override fun invoke() {
    // Portions are read when invoked, so the handler gets the recipe's current value, possibly
    // null.
    onRecipeClicked(recipe, recipe.portions)
  }
}
