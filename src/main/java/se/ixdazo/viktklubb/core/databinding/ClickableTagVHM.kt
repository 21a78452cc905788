/*
 * Models a tappable tag row that hands its Tag to an assignable callback on click; rows match by
 * Tag equality, and content equality ignores the callback.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import se.ixdazo.viktklubb.model.Tag

data class ClickableTagVHM(
    val tag: Tag,
    val title: String,
    val margins: Margins = Margins()
) : ViewHolderModel {
    var onTagClicked : ((Tag) -> Unit)? = null

    val onTagClickListener = View.OnClickListener {
        onTagClicked?.invoke(tag)
    }

    override fun isTheSame(other: ViewHolderModel): Boolean =
        tag == (other as? ClickableTagVHM)?.tag

    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other
}
