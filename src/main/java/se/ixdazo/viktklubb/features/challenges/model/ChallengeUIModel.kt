/*
 * Holds one challenge for display, parcelable so it can travel between Android components. The
 * step counts and step lists below are recomputed from steps on every read and are never stored.
 */
package se.ixdazo.viktklubb.features.challenges.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeUIModel(
    val challengeId: Int,
    val name: String,
    val state: ChallengeState,
    val inactiveDescription: String,
    val activeDescription: String,
    val imageResId: Int,
    val badgeResId: Int,
    val rejoinedAllowed: Boolean,
    val steps: List<ChallengeStepUIModel>
): Parcelable {
    val stepsCompleted: Int
        get() = steps.count { it.completed }

    /**
     * Always steps.size minus stepsCompleted, so six steps with two completed gives 4.
     */
    val stepsRemaining: Int
        get() = steps.size - stepsCompleted

    val completedSteps: List<ChallengeStepUIModel>
        get() = steps.filter { it.completed }

    val remainingSteps: List<ChallengeStepUIModel>
        get() = steps.filter { !it.completed }
}
