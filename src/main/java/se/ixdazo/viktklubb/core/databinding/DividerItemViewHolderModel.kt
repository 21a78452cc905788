/*
 * Divider row model; diffing identifies rows by id, so dividers left on the default id all count
 * as the same item.
 */
package se.ixdazo.viktklubb.core.databinding

data class DividerItemViewHolderModel(
    val id: String = "DividerItemViewHolderModel",
    val backgroundColor: Int? = null,
    val margins: Margins = Margins()
) : ViewHolderModel {
    override fun isTheSame(other: ViewHolderModel): Boolean =
        other is DividerItemViewHolderModel &&
                other.id == id

    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
