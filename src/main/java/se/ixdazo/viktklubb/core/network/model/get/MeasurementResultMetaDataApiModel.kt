/*
 * Holds optional goal metadata for a measurement result, with every field defaulting to null.
 */
package se.ixdazo.viktklubb.core.network.model.get

/**
 * Only weightLostSoFar is a var, so it alone can be reassigned after construction.
 */
data class MeasurementResultMetaDataApiModel(
    val targetDelta: Float? = null,
    val partialGoalType: String? = null,
    val finalGoal: Boolean? = null,
    val firstGoal: Boolean? = null,
    var weightLostSoFar: Float? = null,
    val partialGoalId: Long? = null,
    val targetUserWeight: Float? = null,
    val trend: String? = null
)
