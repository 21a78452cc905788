/*
 * Tracks progress on one challenge step: its state, repetitions done, the step definition and
 * optional counted event dates.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserChallengeStepApiModel(
    val activityState: String,
    val doneRepetitions: Int,
    val challengeStep: ChallengeStepApiModel,
    val countedEventDates: List<String>?
)
