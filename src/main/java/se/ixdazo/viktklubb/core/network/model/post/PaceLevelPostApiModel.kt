/*
 * Request body for a pace level: kcal, weekly pace, weeks, target date and recommended-initial
 * flag.
 */
package se.ixdazo.viktklubb.core.network.model.post

import org.joda.time.DateTime

data class PaceLevelPostApiModel(
    val kcal: Int,
    val pacePerWeek: Float,
    val recommendedInitialPace: Boolean,
    val targetDate: DateTime,
    val weeks: Int
)
