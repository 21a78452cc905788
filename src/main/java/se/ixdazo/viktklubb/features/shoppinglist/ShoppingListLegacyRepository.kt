/*
 * Keeps the shopping list as Gson JSON under one shared-preferences key and exposes reads and
 * edits as RxJava Singles. Each edit loads the whole list with getShoppingList, transforms its
 * items and writes the result back through saveShoppingList, which puts unticked items before
 * ticked ones. Public calls subscribe on the io scheduler and deliver results on the Android main
 * thread.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository

import timber.log.Timber

class ShoppingListLegacyRepository(context: Context) : LegacyDefaultRepository(context) {

    fun getShoppingList() = Single.fromCallable {
        // A missing key gives null JSON, for which Gson returns null, so the fallback is an empty
        // list; any parse exception also yields an empty list.
        try {
            Gson().fromJson(getSharedPreferences().getString("ship.SHOPPING_LIST", null), ShoppingList::class.java)
                ?: ShoppingList()
        } catch (e: Exception) {
            ShoppingList()
        }
    }
        .doOnSuccess { Timber.d("Loaded $it") }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    @SuppressLint("ApplySharedPref")
    private fun saveShoppingList(list: ShoppingList) = Single.fromCallable {
            // Both filters keep relative order, so [A ticked, B, C ticked, D] is saved as [B, D, A
            // ticked, C ticked].
            val uncheckedItems = list.items.filter { it.tickedOff.not() }
            val checkedItems = list.items.filter { it.tickedOff }

            ShoppingList(uncheckedItems.plus(checkedItems))
        }
        .flatMap { shoppingList ->
            Single.fromCallable {
                val jsonString = Gson().toJson(shoppingList)
                // commit writes synchronously, so the list is emitted only after the write
                // returns; its boolean result is ignored.
                getSharedPreferences().edit().putString("ship.SHOPPING_LIST", jsonString).commit()
                shoppingList
            }
        }
        .doOnSuccess { Timber.d("Saved $it") }

    /**
     * Only the item whose id matches gets tickedOff replaced; an unknown id saves the list
     * unchanged.
     */
    fun updateItemChecked(itemId: String, checked: Boolean) = getShoppingList()
        .flatMapObservable { Observable.fromIterable(it.items) }
        .map { if (it.id == itemId) it.copy(tickedOff = checked) else it}
        .toList()
        .map { ShoppingList(it) }
        .flatMap { saveShoppingList(it) }

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Clears the list by saving an empty one; the key stays in preferences.
     */
    fun deleteShoppingList() = saveShoppingList(ShoppingList(emptyList()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun deleteItem(itemId: String) = getShoppingList()
        .map { it.items }
        .map { items ->
            val itemToRemove = items.first { it.id == itemId }
            // first throws when no item has this id, so the Single fails and nothing is saved.
            val itemsMutableList = items.toMutableList()
            itemsMutableList.remove(itemToRemove)
            itemsMutableList
        }
        .map { ShoppingList(it) }
        .flatMap { saveShoppingList(it) }

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private fun mergeItemsIfPossible(currentItems: List<ShoppingItem>, newItems: List<ShoppingItem>) = Single.fromCallable {
        val mergedItems = mutableListOf<ShoppingItem>()
        val currentCheckedItems = currentItems.filter { it.tickedOff }
        val currentUncheckedItems = currentItems.filter { it.tickedOff.not() }.toMutableList()

        val uncheckedNewItems = newItems.filter { it.tickedOff.not() }
        val checkedNewItems = newItems.filter { it.tickedOff }

        // Example: current unticked [Milk 1 l], new [Milk 2 l, Eggs] gives [Milk 3 l, Eggs], then
        // leftover current unticked, current ticked and new ticked items. Items without a unit
        // never merge, and a null amount counts as 0.
        uncheckedNewItems.forEach {newItem ->
            val sameUnitItemInCurrentItems = currentUncheckedItems
                .filter { it.amountUnit != null }
                .find { it.name == newItem.name && it.amountUnit == newItem.amountUnit }

            val itemToAdd = sameUnitItemInCurrentItems?.let {
                // Removing the match stops a second new item with the same name and unit from
                // merging into it again.
                currentUncheckedItems.remove(sameUnitItemInCurrentItems)
                newItem.copy(amount = (newItem.amount ?: 0f) + (sameUnitItemInCurrentItems.amount ?: 0f))
            } ?: newItem
            mergedItems.add(itemToAdd)
        }

        mergedItems.plus(currentUncheckedItems).plus(currentCheckedItems).plus(checkedNewItems)
    }

    /**
     * Unchecked items with the same name and unit are summarized.
     * Other items are just added.
     */
    fun addItems(itemsToAdd: List<ShoppingItem>) = getShoppingList()
        .map { it.items }
        .flatMap { mergeItemsIfPossible(it, itemsToAdd) }
        .map { ShoppingList(it) }
        .flatMap { saveShoppingList(it) }

        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
