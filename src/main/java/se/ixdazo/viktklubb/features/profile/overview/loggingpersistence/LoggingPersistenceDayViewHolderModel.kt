/*
 * Describes one calendar day cell: which icon to show, an optional percent label and the style
 * resource for that label.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import androidx.annotation.StyleRes

import org.joda.time.DateTime

data class LoggingPersistenceDayViewHolderModel(
    val day: DateTime,
    val showOngoingIcon: Boolean,
    val showEmptyPastDayIcon: Boolean,
    val showCheckMarkIcon: Boolean,
    val percentLabelText: String?,
    @StyleRes val percentTextStyleResId: Int
)
