/*
 * Result of logging a training session: the id of the logged exercise item, with gratification and
 * challenge-update lists that default to empty but may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LogTrainingSessionResponseApiModel(
    val loggedExerciseItemId: Long,
    val gratifications: List<GratificationApiModel>? = emptyList(),
    val challengeUpdates: List<ChallengeUpdateApiModel>? = emptyList(),
)
