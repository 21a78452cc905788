/*
 * Parcelable challenge step with its event, position, optional story and repetition rules.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeStep(
        val stepEvent: ChallengeStepEvent,
        val indexInChallenge: Int,
        val storyId: StoryId? = null,
        val onceADay: Boolean,
        val requiredRepetitions: Int
) : Parcelable {
        /**
         * True only when requiredRepetitions is 2 or more.
         */
        val isRepetitive: Boolean
                get() = requiredRepetitions > 1
}
