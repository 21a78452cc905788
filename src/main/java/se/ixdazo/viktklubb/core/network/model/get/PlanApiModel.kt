/*
 * Holds a weight plan's start and target figures, dates and height; dateAchieved may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class PlanApiModel(
    val desiredWeight: Float,

    val estimatedEndDate: DateTime,

    val height: Int,

    val keepWeight: Boolean,

    val startWaist: Float,

    val startWeight: Float,

    val weightPlanStartDate: DateTime,

    val dateAchieved: DateTime?
)
