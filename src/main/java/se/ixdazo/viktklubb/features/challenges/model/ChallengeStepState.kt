/*
 * Parcelable lifecycle states of a challenge step, parsed from strings with the same fallback
 * rules as step events.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ChallengeStepState : Parcelable {
        UNKNOWN,
        NONE,
        INACTIVE,
        PENDING,
        ONGOING,
        COMPLETED,
        FAILED,
        CANCELLED,
        RETROACTIVE_LOG;

        companion object {
                fun fromString(string: String?): ChallengeStepState =
                        try {
                                // Matching is exact and case-sensitive, so "completed" throws and
                                // returns UNKNOWN, while null gives NONE.
                                string?.let(ChallengeStepState::valueOf) ?: NONE
                        } catch (throwable: Throwable) {
                                UNKNOWN
                        }
        }
}
