/*
 * Marks the empty-results row in recipe search; any two instances count as the same item.
 */
package se.ixdazo.viktklubb.features.search.recipes

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class RecipeSearchEmptyStateVHM() : ViewHolderModel {
    override fun isTheSame(other: ViewHolderModel) = other is RecipeSearchEmptyStateVHM

    override fun isContentTheSame(other: ViewHolderModel) = this == other
}
