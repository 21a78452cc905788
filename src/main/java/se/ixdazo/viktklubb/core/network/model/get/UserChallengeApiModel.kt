/*
 * Represents one user challenge with its state, start date, optional achieved date and its steps;
 * dates are plain strings, not parsed types.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserChallengeApiModel(
    val achievedDate: String?,
    val activityState: String,
    val startDate: String,
    val userChallengeId: Int,
    val userChallengeSteps: List<UserChallengeStepApiModel>
)
