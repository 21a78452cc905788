/*
 * Describes a section header row whose click is forwarded to an assignable callback.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable

data class SectionViewHolderModel(
    val title: String,
    val textColor: Int,
    val isClickable: Boolean = false,
    val drawableRight: Drawable? = null
) : ViewHolderModel {
    var onClicked: (() -> Unit)? = null

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Identity uses only the title, so two sections with equal titles are treated as one row
        // during diffing.
        return title == (other as? SectionViewHolderModel)?.title
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }

    fun onClicked() = onClicked?.invoke()
}
