/*
 * Maps step rows of a recipe's instruction list to their data-binding layout.
 */
package se.ixdazo.viktklubb.features.recipe.instructions

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter

class InstructionsStepsAdapter : BaseDataBindingAdapter() {
    /**
     * The layout resource id doubles as the view type; any other item falls back to the base
     * adapter's choice.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is RecipeInstructionsStepItemVHM -> R.layout.view_recipe_instructions_step_item
            else -> super.getItemViewType(position)
        }
}
