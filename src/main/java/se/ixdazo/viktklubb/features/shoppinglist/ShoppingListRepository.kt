/*
 * Keeps the shopping list as JSON in shared preferences under one key, with no in-memory copy.
 * Each public change reads the stored list, builds a new item list and saves it through
 * saveShoppingList, which puts ticked-off items last and returns what it saved.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import com.google.gson.Gson

import kotlinx.coroutines.coroutineScope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.Ingredient

class ShoppingListRepository constructor(
    private val resources: ContextResourcesProvider
) {

    private val gson = Gson()

    suspend fun getShoppingList(): ShoppingList {
        return try {
            val list = resources.sharedPreferences.getString("ship.SHOPPING_LIST", null)
            // A missing key gives a null string, which Gson turns into null, so the elvis returns
            // an empty list; malformed JSON is caught below and also gives an empty list.
            gson.fromJson(list, ShoppingList::class.java) ?: ShoppingList()
        } catch (e: Exception) {
            ShoppingList()
        }
    }

    private suspend fun saveShoppingList(shoppingList: ShoppingList): ShoppingList {
        // Make sure checked off items goes last
        var list = shoppingList.items.filter {!it.tickedOff} + shoppingList.items.filter {it.tickedOff}
        shoppingList.copy(items = list).let {
            val listJson = gson.toJson(it)
            // commit writes synchronously, so the next getShoppingList call reads this list.
            resources.sharedPreferences.edit().putString("ship.SHOPPING_LIST", listJson).commit()
            timber.log.Timber.d("Saved $it")
            return it
        }
    }

    suspend fun addIngredients(ingredientsToAdd: List<Ingredient>, portions: Float, recipeDefaultPortions: Float): ShoppingList = coroutineScope {
        ingredientsToAdd.map {
            // Scales each amount by the portion ratio: 4 portions of a 2-portion recipe with 300
            // gives 600.
            val adjustedAmount = (portions / recipeDefaultPortions) * it.amount * 100f / 100f
            ShoppingItem.withIngredient(it).copy(amount =  adjustedAmount)
        }.let { addItems(it) }
    }

    private suspend fun mergeItemsIfPossible(currentItems: List<ShoppingItem>, newItems: List<ShoppingItem>): List<ShoppingItem> {
        val itemAccumulator = mutableListOf<ShoppingItem>()
        val currentTickedOffItems = currentItems.filter { it.tickedOff }
        val currentNonTickedOffItems = currentItems.filterNot { it.tickedOff }.toMutableList()
        val newNonTickedOffItems = newItems.filterNot { it.tickedOff }
        val newTickedOffItems = newItems.filter { it.tickedOff }

        for (item in newNonTickedOffItems) {
            // Only unticked items merge, and only with an unticked existing item that has the same
            // name and an equal non-null unit. Amounts are summed, with null counted as 0, and the
            // new item's id is kept. An existing item is removed once merged, so it merges at most
            // once.
            currentNonTickedOffItems.filter { it.amountUnit != null }.firstOrNull { it.name == item.name && it.amountUnit == item.amountUnit }?.let {
                value ->
                currentNonTickedOffItems.remove(value)
                itemAccumulator.add(item.copy(amount = (item.amount ?: 0f) + (value.amount ?: 0f)))
            } ?: itemAccumulator.add(item)
        }

        // Resulting order: merged or new unticked items, leftover unticked existing items,
        // existing ticked items, then new ticked items.
        return itemAccumulator + currentNonTickedOffItems + currentTickedOffItems + newTickedOffItems
    }

    suspend fun addItems(itemsToAdd: List<ShoppingItem>): ShoppingList {
        return getShoppingList()
            .items.let { existingList ->
                mergeItemsIfPossible(
                    existingList,
                    itemsToAdd
                )
            }.let {
                ShoppingList(items = it).run { saveShoppingList(this) }
            }
    }

    suspend fun updateItemChecked(itemId: String, checked: Boolean): ShoppingList {
        // An unknown id changes no item, but the list is still saved and re-sorted.
        return getShoppingList().items.map {
            if (it.id == itemId) {
                it.copy(tickedOff = checked)
            }
            else it
        }.let { ShoppingList(items = it) }.run { saveShoppingList(this) }
    }

    suspend fun deleteItem(itemId: String): ShoppingList {
        val items = getShoppingList().items
        // first throws when no item has this id, so nothing is saved in that case.
        val item = items.first { it.id == itemId }
        return items.toMutableList()
            .also { it.remove(item) }
            .let { ShoppingList(items = it) }
            .run { saveShoppingList(this) }
    }

    suspend fun deleteShoppingList(): ShoppingList {
        return ShoppingList().run { saveShoppingList(this)}
    }
}
