/*
 * Wraps a ShoppingItem as a list row, exposing its fields for display and reporting clicks through
 * callbacks that the owner sets. Rows are matched by item id, while content changes are found
 * through data-class equality.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.utils.NumberFormatter

data class ShoppingItemVHM(val shoppingItem: ShoppingItem, val checked: Boolean = false) :
    ViewHolderModel {

    companion object {
        fun withShoppingItem(item: ShoppingItem): ShoppingItemVHM {
            return ShoppingItemVHM(shoppingItem = item, checked = item.tickedOff)
        }
    }

    fun onItemClicked() {
        // Reports the opposite of the current state and leaves this row unchanged, so a new row
        // has to be built for the change to show.
        onCheckedChanged?.invoke(shoppingItem.id, !checked)
    }

    fun onDeleteClicked() {
        onDeleteClicked?.invoke(this)
    }

    val id: String
        get() {
            return shoppingItem.id
        }

    val name: String
        get() = shoppingItem.name

    val amount: Float?
        get() = shoppingItem.amount

    val unitName: String?
        get() = shoppingItem.amountUnit?.localName ?: shoppingItem.amountUnit?.localName

    val description: String?
        get() {
            // Needs both a quantity and a unit, for example amount 2.0 with unit name "dl" gives
            // formatNumber(2.0, 2) followed by " dl"; otherwise there is no description.
            return if (amount != null && unitName != null) {
                NumberFormatter().formatNumber(amount!!, 2) + " $unitName"
            } else null
        }

    var onCheckedChanged: ((String, Boolean) -> Unit)? = null
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return this.id == (other as? ShoppingItemVHM)?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data-class equality compares only shoppingItem and checked, so the callback properties
        // never affect this result.
        return this == other
    }

    var onDeleteClicked: ((ShoppingItemVHM) -> Unit)? = null

    override fun toString(): String {
        return "${shoppingItem.name} checked: $checked"
    }
}
