/*
 * Shows logging persistence days in a RecyclerView calendar. ListAdapter diffs each newly
 * submitted list against the old one, so only changed cells are rebound.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import no.oblera.vektklubb.R

class CalendarAdapter(private val context: Context) :
    ListAdapter<LoggingPersistenceDayViewHolderModel, ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object :
            DiffUtil.ItemCallback<LoggingPersistenceDayViewHolderModel>() {

            // Cells are matched by their day, so a day whose icons or percentage change is updated
            // in place instead of removed and re-added.
            override fun areItemsTheSame(
                oldItem: LoggingPersistenceDayViewHolderModel,
                newItem: LoggingPersistenceDayViewHolderModel
            ): Boolean = oldItem.day == newItem.day

            // Relies on the data class equality of the model, which compares every field.
            override fun areContentsTheSame(
                oldItem: LoggingPersistenceDayViewHolderModel,
                newItem: LoggingPersistenceDayViewHolderModel
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_logging_persistence_day, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
