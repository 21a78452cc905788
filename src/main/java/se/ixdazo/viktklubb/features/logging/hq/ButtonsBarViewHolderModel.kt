/*
 * Describes which of four logging buttons a list row shows, with their click handlers, so a list
 * can diff rows.
 */
package se.ixdazo.viktklubb.features.logging.hq

import android.view.View
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

data class ButtonsBarViewHolderModel(
    val showScanButton: Boolean = true,
    val showMenuButton: Boolean = true,
    val showUserFoodButton: Boolean = true,
    val showFavouriteFoodButton: Boolean = true,
) : ViewHolderModel {
    /**
     * Declared in the body, so the data class equals ignores the listeners and only the four flags
     * are compared.
     */
    var onScannerClickListener: View.OnClickListener? = null
    var onMenuClickListener: View.OnClickListener? = null
    var onUserFoodClickListener: View.OnClickListener? = null
    var onFavouriteFoodClickListener: View.OnClickListener? = null

    /**
     * Any two bar models count as the same item.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean {
        return other is ButtonsBarViewHolderModel
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        return this == other
    }
}
