/*
 * Decides which rows of the activity summary list may be swiped away. Deletions are passed by
 * position to the onDelete callback through the base handler.
 */
package se.ixdazo.viktklubb.features.logbookday.activity

import android.content.Context

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.DataBindingViewHolder
import se.ixdazo.viktklubb.core.view.SwipeToDeleteHandler

class ActivitySummarySwipeToDeleteHandler(
    context: Context,
    onDelete: (position: Int) -> Unit
) : SwipeToDeleteHandler(onDelete) {

    /**
     * Returning 0 disables swiping for a row. If the bound item is not an activity model, the
     * session is null, so only the container id check decides.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only activity item cells that are not external sessions can be swiped left
        val activitySession = ((viewHolder as? DataBindingViewHolder)?.boundItem as? ActivityItemViewHolderModel)?.activityItem
        return if (activitySession?.isExternal != true && viewHolder.itemView.id == R.id.activityItemContainer) {
            ItemTouchHelper.LEFT
        } else {
            0
        }
    }

}
