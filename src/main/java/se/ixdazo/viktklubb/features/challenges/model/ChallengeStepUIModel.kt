/*
 * Pairs a ChallengeStep with its display text and current state for the UI, deriving flags from
 * both.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeStepUIModel(
        val challengeStep: ChallengeStep,
        val name: String,
        val description: String = "",
        val stepState: ChallengeStepState,
) : Parcelable {
        val hasStory: Boolean
                get() = challengeStep.storyId != null
        /**
         * Only COMPLETED counts; RETROACTIVE_LOG does not.
         */
        val completed: Boolean
                get() = stepState == ChallengeStepState.COMPLETED
}
