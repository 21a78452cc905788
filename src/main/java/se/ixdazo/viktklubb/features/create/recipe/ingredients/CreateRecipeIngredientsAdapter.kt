/*
 * Data-binding list adapter that gives overall-kcal rows their own layout, while all other rows
 * use the base adapter's view type.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class CreateRecipeIngredientsAdapter : BaseDataBindingAdapter() {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OverallKcalVHM -> R.layout.view_recipe_ingredients_overall_kcal_item
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Any two kcal rows count as the same item. Their content differs only when kcalText differs,
     * because data-class equality compares that field.
     */
    data class OverallKcalVHM(val kcalText: String) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean {
            return other is OverallKcalVHM
        }

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            return this == other
        }
    }
}
