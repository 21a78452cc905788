/*
 * Maps three ingredients-table row models to their own layouts, and lets the base adapter decide
 * the view type for any other model. Each row model supplies the identity and content checks that
 * ViewHolderModel requires.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class IngredientsAdapter : BaseDataBindingAdapter() {

    /**
     * Layout resource ids serve as view types, so each row model gets a distinct type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is IngredientsTableItemVHM -> R.layout.view_ingredients_table_item
            item is IngredientsTableHeaderItemVHM -> R.layout.view_ingredients_table_header_item
            item is IngredientsTableOverallKcalItemVHM -> R.layout.view_ingredients_table_overall_kcal_item

            else -> super.getItemViewType(position)
        }
    }

    data class IngredientsTableItemVHM(
        val amountText: String,
        val nameText: String,
        val kcalText: String,
    ) : ViewHolderModel {
        /**
         * Data-class equality compares all three texts, so a row with any changed text counts as a
         * different item.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean = this == other

        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    class IngredientsTableHeaderItemVHM : ViewHolderModel {
        /**
         * Any two header rows count as the same item, whatever the instance.
         */
        override fun isTheSame(other: ViewHolderModel): Boolean {
            return other is IngredientsTableHeaderItemVHM
        }

        /**
         * This is not a data class, so this is reference equality and a new header instance
         * reports changed content.
         */
        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }

    class IngredientsTableOverallKcalItemVHM(
        val kcalText: String,
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean {
            return other is IngredientsTableOverallKcalItemVHM
        }

        /**
         * Equality is by reference here, so a new instance reports changed content even when
         * kcalText is equal.
         */
        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
    }
}
