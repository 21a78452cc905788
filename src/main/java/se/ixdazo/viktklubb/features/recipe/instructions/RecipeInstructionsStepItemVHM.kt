/*
 * Immutable row model for one instruction step, with an optional position label.
 */
package se.ixdazo.viktklubb.features.recipe.instructions

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

data class RecipeInstructionsStepItemVHM(
    val positionText: String,
    val stepText: String,
    val positionVisible: Boolean = true
) : ViewHolderModel {
    /**
     * Both checks use data-class equality over all three fields, so any change in text or
     * visibility makes it count as a different item.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
