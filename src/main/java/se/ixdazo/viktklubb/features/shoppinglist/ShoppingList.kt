/*
 * Parcelable value holding the shopping items, defaulting to an empty list so it can be passed
 * between Android components.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.os.Parcelable

@kotlinx.android.parcel.Parcelize
data class ShoppingList(
    val items: List<ShoppingItem> = listOf()
) : Parcelable {

    fun isEmpty(): Boolean = items.isEmpty()

    override fun toString(): String = "Shopping list containing $items items"
}
