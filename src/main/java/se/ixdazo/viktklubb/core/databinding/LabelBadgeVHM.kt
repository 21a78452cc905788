/*
 * Badge row keyed by its numeric id.
 */
package se.ixdazo.viktklubb.core.databinding

import androidx.compose.runtime.Stable

@Stable
data class LabelBadgeVHM(
    val id: Int,
    val title: String,
    val margins: Margins,
) : ViewHolderModel {

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return other is LabelBadgeVHM && id == other.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Only title is compared, so a change to margins alone does not mark the row changed.
        return title == (other as? LabelBadgeVHM)?.title
    }
}
