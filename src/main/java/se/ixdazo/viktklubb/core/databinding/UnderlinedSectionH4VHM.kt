/*
 * A titled section row for list diffing: it is the same item when both rows are this type with
 * equal ids, and its content is unchanged when all constructor fields match.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import se.ixdazo.viktklubb.R

data class UnderlinedSectionH4VHM(
    val title: String,
    val subtitle: String? = null,
    val id: String = "UnderlinedSectionVHM",
    val textColorResId: Int = R.color.text_primary,
    val showActionButton: Boolean = false,
    val actionButtonTitle: String? = null,
    val backgroundColor: Int? = null,
    val padding: Padding = Padding()
) : ViewHolderModel {

    /**
     * Declared outside the constructor, so a changed listener alone never makes isContentTheSame
     * report a difference.
     */
    var onActionClickListener: View.OnClickListener? = null

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return id == (other as? UnderlinedSectionH4VHM)?.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
