/*
 * Binds one day cell of the logging persistence calendar from a prepared model: it toggles three
 * icons between visible and gone and sets the percent label's text and style.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each flag maps to VISIBLE when true and GONE otherwise, so several icons can show at once if
     * the model sets more than one.
     */
    fun bind(model: LoggingPersistenceDayViewHolderModel) {
        itemView.findViewById<ImageView>(R.id.checkMarkIconAtLoggingPersistenceCalendarDayView).visibility = if (model.showCheckMarkIcon) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.ongoingIconAtLoggingPersistenceCalendarDayView).visibility = if (model.showOngoingIcon) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.emptyPastDayAtLoggingPersistenceCalendarDayView).visibility = if (model.showEmptyPastDayIcon) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.percentsLabelAtLoggingPersistenceCalendarDayView).text = model.percentLabelText
        itemView.findViewById<TextView>(R.id.percentsLabelAtLoggingPersistenceCalendarDayView).setTextAppearance(itemView.context, model.percentTextStyleResId)
    }
}
