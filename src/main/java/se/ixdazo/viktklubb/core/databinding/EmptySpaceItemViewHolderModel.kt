/*
 * Spacer row model; as a plain class, == compares identity, so only the same instance matches.
 */
package se.ixdazo.viktklubb.core.databinding

class EmptySpaceItemViewHolderModel(
    val widthPx: Int = 0,
    val heightPx: Int = 0
) : ViewHolderModel {
    override fun isTheSame(other: ViewHolderModel): Boolean = this == other

    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
