/*
 * Parcelable set of events that can drive a challenge step, with a lenient parser from strings.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ChallengeStepEvent : Parcelable {
        UNKNOWN,
        NONE,
        WEIGHT_PLAN_STARTED,
        LOG_MEAL,
        LOG_EXERCISE,
        LOG_FOODSTUFF_WITH_SCANNING,
        VISIT_COMMUNITY,
        VISIT_MENU,
        LOG_FOOD;

        companion object {
                fun fromString(string: String?): ChallengeStepEvent =
                        try {
                                // Null input yields NONE; a name matching no constant makes
                                // valueOf throw, which maps to UNKNOWN.
                                string?.let(ChallengeStepEvent::valueOf) ?: NONE
                        } catch (throwable: Throwable) {
                                UNKNOWN
                        }
        }
}
