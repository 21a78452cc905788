/*
 * Builds the request body for posting one activity item. The data class mirrors a manual training
 * session, and its companion factory copies the session's values across. It also nests an
 * ActivityApiPostModel built from the same session.
 */
package se.ixdazo.viktklubb.core.network.model.post

import androidx.annotation.Keep
import se.ixdazo.viktklubb.model.ManualTrainingSession

@Keep
data class ActivityItemApiPostModel(
        val userExerciseActivityId: Long?,
        val activity: ActivityApiPostModel,
        val durationMinutes: Int?,
        val kcal: Float?,
        val kg: Int?,
        val points: Float?,
        val reps: Int?,
        val sets: Int?
) {
    companion object {

        /**
         * Every field except points is taken from the session as is, so a null there stays null
         * here. Points is always sent as 0f, whatever the session holds.
         */
        fun withActivityItem(activityItem: ManualTrainingSession): ActivityItemApiPostModel {
            return ActivityItemApiPostModel(
                    userExerciseActivityId = activityItem.trainingId,
                    activity = ActivityApiPostModel.withManualTrainingSession(activityItem),
                    durationMinutes = activityItem.durationMinutes,
                    kcal = activityItem.kcal,
                    kg = activityItem.kg,
                    points = 0f,
                    reps = activityItem.reps,
                    sets = activityItem.sets
            )
        }
    }
}
