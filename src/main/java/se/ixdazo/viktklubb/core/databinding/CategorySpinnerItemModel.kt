/*
 * Spinner entry whose identity, equality and hash all rest on the category alone, so two entries
 * with the same category but different texts compare equal.
 */
package se.ixdazo.viktklubb.core.databinding

import se.ixdazo.viktklubb.model.SectionCategory

data class CategorySpinnerItemModel(
    val category: SectionCategory,
    val selectedText: String,
    val dropdownItemText: String,
    val dropdownButtonTextSize: Int? = null
): ViewHolderModel {

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return (other as? CategorySpinnerItemModel)?.let { otherItem ->
            category == otherItem.category
        } ?: false
    }

    /**
     * equals delegates to isTheSame, so this ignores the text fields and dropdownButtonTextSize.
     * Changing only those never triggers a rebind.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

    override fun toString(): String = category.toString()
    override fun equals(other: Any?) = (other as? ViewHolderModel)?.let { isTheSame(it) } ?: false
    override fun hashCode(): Int = category.hashCode()
}
