/*
 * Row model for an underlined section heading, compared by id for identity and by data-class
 * equality for content.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View

import androidx.annotation.ColorRes

import se.ixdazo.viktklubb.R

data class UnderlinedSectionH5VHM(
    val title: String,
    val subtitle: String? = null,
    val id: String = "UnderlinedSectionVHM",
    @ColorRes val textColorResId: Int = R.color.text_primary,
    val showActionButton: Boolean = false,
    val actionButtonTitle: String? = null,
    val backgroundColor: Int? = null,
    val padding: Padding = Padding(),
) : ViewHolderModel {
    /**
     * Kept out of the constructor, so equals, and thus isContentTheSame, ignores it.
     */
    var onActionClickListener: View.OnClickListener? = null

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Instances left with the default id all count as the same item.
        return other is UnderlinedSectionH5VHM && this.id == other.id
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
