/*
 * Describes one challenge step with its position, event, repetition count and once-a-day flag,
 * none defaulted.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class AvailableChallengeStepApiModel(
    val challengeStepId: Int,
    val indexInChallenge: Int,
    val challengeEvent: String,
    val requiredRepetitions: Int,
    val onceADay: Boolean,
)
