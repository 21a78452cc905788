/*
 * Carries a challenge id plus a start-from-Monday flag that defaults to false.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class JoinChallengeApiPostModel(
  val challengeId: Int,
  val startFromMonday: Boolean = false
)
