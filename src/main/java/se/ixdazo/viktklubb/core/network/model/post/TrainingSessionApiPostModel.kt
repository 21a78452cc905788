/*
 * Builds the post body for a training session from either a manual or an external session. Manual
 * sessions fill each measured field and set points to zero. External sessions supply only the id,
 * the activity and the budget flag, so every other field stays null.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.ManualTrainingSession

/**
 * Optional fields default to null and raiseKcalBudget defaults to false, so a caller sets only the
 * values it has.
 */
data class TrainingSessionApiPostModel(
    val userExerciseActivityId: Long,
    val activity: ActivityApiPostModel,
    val durationMinutes: Int? = null,
    val kcal: Float? = null,
    val kg: Int? = null,
    val points: Float? = null,
    val reps: Int? = null,
    val sets: Int? = null,
    val raiseKcalBudget: Boolean = false
) {

    companion object {
        fun withManualTrainingSession(
            trainingSession: ManualTrainingSession
        ) = TrainingSessionApiPostModel(
            userExerciseActivityId = trainingSession.trainingId,
            activity = ActivityApiPostModel.withManualTrainingSession(trainingSession),
            durationMinutes = trainingSession.durationMinutes,
            kcal = trainingSession.kcal,
            kg = trainingSession.kg,
            points = 0f,
            reps = trainingSession.reps,
            sets = trainingSession.sets,
            raiseKcalBudget = trainingSession.addsToDailyKcalBudget
        )

        fun withExternalTrainingSession(
            trainingSession: ExternalTrainingSession
        ) = TrainingSessionApiPostModel(
            userExerciseActivityId = trainingSession.id,
            activity = ActivityApiPostModel.withExternalTrainingSession(trainingSession),
            raiseKcalBudget = trainingSession.addsToDailyKcalBudget
        )
    }
}
