/*
 * Plain data pairing a date with a count, without Parcelable support.
 */
package se.ixdazo.viktklubb.model

data class ExerciseDailyCount(
    val date: Date,
    val count: Int
)
