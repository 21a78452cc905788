/*
 * Pairs a calendar day with the exercise minutes recorded on it.
 */
package se.ixdazo.viktklubb.model

data class ExerciseDailyMinutes(
    val date: Date,
    val minutes: Int
)
