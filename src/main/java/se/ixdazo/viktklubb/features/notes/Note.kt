/*
 * Parcelable note for a day. The text can be reassigned, but the day cannot.
 */
package se.ixdazo.viktklubb.features.notes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.model.Date

@Parcelize
data class Note(
    val day: Date,
    var text: String
) : Parcelable
