/*
 * Row model for a removable filter, matched across lists by its filter; a click passes that filter
 * to the assigned callback.
 */
package se.ixdazo.viktklubb.core.databinding

import android.graphics.drawable.Drawable
import android.view.View
import se.ixdazo.viktklubb.model.Filter

data class DeletableFilterVHM(
    val filter: Filter,
    val description: String,
    val icon: Drawable? = null,
    val enabled: Boolean = true
) :
    ViewHolderModel {

    override fun isTheSame(other: ViewHolderModel) = filter == (other as? DeletableFilterVHM)?.filter

    override fun isContentTheSame(other: ViewHolderModel) = this == other

    var onFilterClicked: ((Filter) -> Unit)? = null
    /**
     * Reads the callback on each click, so it may be assigned after binding.
     */
    val onFilterClickListener = View.OnClickListener {
        onFilterClicked?.invoke(filter)
    }
}
