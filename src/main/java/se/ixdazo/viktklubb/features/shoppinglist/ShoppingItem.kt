/*
 * Models one shopping list entry that can be parcelled, either built directly or from a recipe
 * ingredient.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Ingredient

@Parcelize
data class ShoppingItem(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val amount: Float?,
    val amountUnit: AmountUnit?,
    val tickedOff: Boolean = false
) : Parcelable {

    /**
     * Only the name and tick state are shown, for example "Milk tickedOff: false".
     */
    override fun toString(): String {
        return "$name tickedOff: $tickedOff"
    }

    companion object {
        /**
         * Always starts unticked and gets a fresh id, so adding the same ingredient twice gives
         * two separate entries.
         */
        fun withIngredient(ingredient: Ingredient): ShoppingItem {
            return ShoppingItem(
                name = ingredient.nameAndBrandPreferAlternative,
                amount = ingredient.amount,
                amountUnit = ingredient.unit.amountUnit,
                tickedOff = false
            )
        }
    }
}
