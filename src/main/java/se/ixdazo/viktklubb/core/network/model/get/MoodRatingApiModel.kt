/*
 * Pairs a Joda DateTime day with an integer mood value.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class MoodRatingApiModel(
    val day: DateTime,
    val value: Int
)
