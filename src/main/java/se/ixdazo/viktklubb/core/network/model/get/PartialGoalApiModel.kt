/*
 * Describes a partial goal with its targets, achievement and confirmation flags and optional
 * dates.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

/**
 * Only id and the three dates are nullable, and no field has a default, so every other value must
 * be supplied.
 */
data class PartialGoalApiModel(
    val id: Long?,
    val achieved: Boolean,
    val confirmedByUser: Boolean,
    val finalGoal: Boolean,
    val goalDelta: Float,
    val partialGoalType: String,
    val targetDelta: Float,
    val targetUserWeight: Float,
    val estimatedEndDate: DateTime?,
    val expectedEndDate: DateTime?,
    val dateAchieved: DateTime?,
)
