/*
 * Row model for a tag: a click passes the tag to the settable onTagClicked callback, and diffing
 * identifies rows by tag.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable
import android.view.View

import se.ixdazo.viktklubb.model.Tag

data class DeletableTagVHM(
    val tag: Tag,
    val description: String,
    val icon: Drawable? = null,
    val enabled: Boolean = true
) : ViewHolderModel {
    var onTagClicked: ((Tag) -> Unit)? = null

    val onTagClickListener = View.OnClickListener {
        onTagClicked?.invoke(tag)
    }

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return other is DeletableTagVHM &&
                other.tag == tag
    }

    /**
     * Data-class equality compares only constructor properties, so onTagClicked and the listener
     * are ignored here.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other
}
