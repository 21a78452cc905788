/*
 * Describes one pace option with its weekly pace, kcal figure, week count and target date.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class PaceLevelApiModel(
    val kcal: Int,
    val pacePerWeek: Float,
    val recommendedInitialPace: Boolean,
    val targetDate: DateTime,
    val weeks: Int
)
