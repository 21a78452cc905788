/*
 * Immutable value for one challenge step: its event, its ids, its position, a daily flag and the
 * repetitions it requires.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ChallengeStepApiModel(
    val challengeEvent: String,
    val challengeStepId: Int,
    val indexInChallenge: Int,
    val onceADay: Boolean,
    val requiredRepetitions: Int
)
