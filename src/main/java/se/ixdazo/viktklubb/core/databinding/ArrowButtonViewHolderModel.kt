/*
 * Models an arrow button row with optional icon, badge and dividers, forwarding clicks to an
 * assignable callback and treating rows with equal titles as the same item.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable

data class ArrowButtonViewHolderModel(
    val id: String,
    val icon: Drawable? = null,
    val title: String,
    val promoBadgeText: String? = null,
    val drawBottomDivider: Boolean = false,
    val drawTopDivider: Boolean = false
) : ViewHolderModel {
    var onButtonClicked: (() -> Unit)? = null
    override fun isTheSame(other: ViewHolderModel): Boolean =
        title == (other as? ArrowButtonViewHolderModel)?.title

    /**
     * Reuses title matching, so changes to icon, badge or dividers alone count as unchanged
     * content.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        isTheSame(other)

    fun onButtonClicked() {
        onButtonClicked?.invoke()
    }
}
