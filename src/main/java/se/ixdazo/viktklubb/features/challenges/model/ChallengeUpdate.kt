/*
 * Carries one parcelable progress update for a user's challenge and classifies it. A
 * challenge-level COMPLETED state wins over the step state.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeUpdate(
    val challengeId: Long,
    val userChallengeId: Long,
    val challengeName: ChallengeName,
    val challengeStepId: Long,
    val challengeStepEvent: ChallengeStepEvent,
    val challengeStepState: ChallengeStepState,
    val challengeState: ChallengeState,
    val challengeStepsNumber: Int,
    val completedChallengeSteps: Int
) : Parcelable {
    fun isChallengeCompletedUpdate() = (challengeState == ChallengeState.COMPLETED)
    /**
     * A completed step inside a completed challenge counts only as a challenge completion.
     */
    fun isStepCompletedUpdate() =
        (!isChallengeCompletedUpdate() && challengeStepState == ChallengeStepState.COMPLETED)
    /**
     * Cannot be true together with isChallengeCompletedUpdate, because challengeState holds one
     * value.
     */
    fun isChallengeFailedUpdate() =
        (challengeState == ChallengeState.FAILED)
}
