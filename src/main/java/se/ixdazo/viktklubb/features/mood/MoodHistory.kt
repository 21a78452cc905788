/*
 * Holds a list of mood ratings as a parcelable value that can report being empty.
 */
package se.ixdazo.viktklubb.features.mood

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoodHistory(
        val ratings: List<MoodRating>
) : Parcelable {

    fun isEmpty(): Boolean {
        return ratings.isEmpty()
    }
}
