/*
 * Pairs one day with its smiley rating as a parcelable data value.
 */
package se.ixdazo.viktklubb.features.mood

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.model.Date

@Parcelize
data class MoodRating(
        val day: Date,
        val rating: SmileyRating
) : Parcelable
