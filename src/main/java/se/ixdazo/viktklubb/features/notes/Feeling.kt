/*
 * Parcelable day entry holding note text and a smiley mood, which defaults to null.
 */
package se.ixdazo.viktklubb.features.notes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.Date

@Parcelize
data class Feeling(
    val day: Date,
    val note: String,
    val mood: SmileyRating? = null
) : Parcelable
