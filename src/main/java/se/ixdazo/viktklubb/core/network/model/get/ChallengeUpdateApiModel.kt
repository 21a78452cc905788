/*
 * Immutable snapshot of one user challenge's state and its count of completed steps out of the
 * total.
 */
package se.ixdazo.viktklubb.core.network.model.get

/**
 * The step id, event and state are nullable, so readers must handle updates that carry no step
 * details.
 */
data class ChallengeUpdateApiModel(
    val challengeId: Long,
    val userChallengeId: Long,
    val challengeName: String,
    val challengeStepId: Long?,
    val challengeStepEvent: String?,
    val challengeStepState: String?,
    val challengeState: String,
    val challengeStepsNumber: Int,
    val completedChallengeSteps: Int
)
