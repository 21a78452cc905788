/*
 * Describes one day of the notes card: its date, a weekday label and a feeling that may be null.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.model.Date

data class NotesCardDay(
    val day: Date,
    val weekdayName: String,
    val feeling: Feeling?,
)
