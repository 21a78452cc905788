/*
 * Adds the loaded recipe's ingredients to the shopping list on a background dispatcher, then
 * records the action, may start the tutorial, shows a toast and asks to open the shopping list.
 */
package se.ixdazo.viktklubb.features.recipe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.ShowShoppingList
import se.ixdazo.viktklubb.core.analytics.events.trackAddedIngredientsToShoppingList
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity

internal suspend fun RecipeViewModel.addIngredientsToShoppingListAndNotify() {
    withContext(Dispatchers.Default) {
        // Scales by the chosen portions, or 1 when none are set, against the recipe's own
        // portions; the recipe must already be loaded.
        shoppingList.addIngredients(
            recipe!!.ingredients,
            portionsData.value ?: 1f,
            recipe!!.portions
        )
    }

    tracking.trackAddedIngredientsToShoppingList()
    activateShoppingListTutorialIfNecessary()
    showAddedToShoppingListToast()
    sendEvent(ShowShoppingList(ShoppingListActivity.addIngredientsButtonOrigin))
}
