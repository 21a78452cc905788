/*
 * Model for a navigation button row with a title, optional icon and margins, matched by id and
 * compared by its constructor values.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable
import android.view.View

data class NavigationButtonVHM(
    val id: String = "NavigationButtonVHM",
    val title: String,
    val icon: Drawable? = null,
    val margins: Margins = Margins(),
) : ViewHolderModel {

    /**
     * Every button left with the default id matches any other such button.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        id == (other as? NavigationButtonVHM)?.id

    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other

    /**
     * Declared outside the constructor, so it is excluded from data-class equality.
     */
    var onClickListener: View.OnClickListener? = null

}
