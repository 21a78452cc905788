/*
 * Gathers one challenge's attempt history, attempt counts, settings and list of steps in a single
 * value.
 */
package se.ixdazo.viktklubb.core.network.model.get

/**
 * Both attempt fields and daysDuration may be null, and rejoinAllowed is kept as text rather than
 * a Boolean.
 */
data class ChallengeGeneralInfoApiModel(
    val latestAttempt: UserChallengeApiModel?,
    val latestSuccessfulAttempt: UserChallengeApiModel?,
    val numberOfAttempts: Int,
    val numberOfSuccessfulAttempts: Int,
    val challengeId: Int,
    val challengeName: String,
    val daysDuration: Int?,
    val rejoinAllowed: String,
    val active: Boolean,
    val challengeSteps: List<AvailableChallengeStepApiModel>
)
