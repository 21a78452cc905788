package se.ixdazo.viktklubb.features.shoppinglist

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.utils.NumberFormatter

class ShoppingItemViewHolderModel(private val shoppingItem: ShoppingItem, val checked: Boolean) : ViewHolderModel {
    var onCheckedChanged: ((String, Boolean) -> Unit)? = null

    fun getId() = shoppingItem.id
    fun getName() = shoppingItem.name

    fun getAmount() = shoppingItem.amount

    /**
     * The amountUnit's local name; null when it has none.
     */
    fun getUnitName() = shoppingItem.amountUnit?.localName

    /**
     * Null unless both an amount and a unit name exist, so a unitless amount shows no description.
     */
    fun getDescription(): String? {
        return getAmount()?.let { amount ->
            getUnitName()?.let { unitName ->
                NumberFormatter().formatNumber(amount, 2) + " $unitName"
            }
        }
    }

    fun onItemClicked() {
        // Reports the toggled state but leaves this model's checked unchanged. Checked is a val,
        // so the list is expected to supply a new model.
        onCheckedChanged?.invoke(shoppingItem.id, !checked)
    }

    override fun toString(): String {
        return shoppingItem.name + " checked: $checked"
    }

    /**
     * Rows match by item id only. A checked toggle is then a content change of the same row,
     * caught by equals.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return getId() == (other as? ShoppingItemViewHolderModel)?.getId()
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingItemViewHolderModel) return false

        if (shoppingItem != other.shoppingItem) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shoppingItem.hashCode()
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    companion object {
        fun withShoppingItem(item: ShoppingItem) = ShoppingItemViewHolderModel(item, item.tickedOff)
    }
}
