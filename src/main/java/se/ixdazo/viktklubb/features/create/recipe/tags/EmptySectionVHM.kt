/*
 * A list item model for a tag category that has no value yet, which reports clicks on its set
 * button with its category.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

data class EmptySectionVHM(val category: String, val name: String, val margins: Margins = Margins()): ViewHolderModel {

    /**
     * Identity is the category alone, so two items with the same category but different names
     * count as one changing row.
     */
    override fun isTheSame(other: ViewHolderModel) = other is EmptySectionVHM && other.category == category

    override fun isContentTheSame(other: ViewHolderModel) = this == other

    var onSetButtonClicked: ((category: String) -> Unit)? = null

    /**
     * Does nothing when no callback has been assigned.
     */
    fun onSetButtonClicked() = onSetButtonClicked?.invoke(category)
}
