/*
 * Request body for updating a manual training session, with every field nullable; the companion
 * factory fills it from a ManualTrainingSession.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.ManualTrainingSession

data class ManualTrainingSessionApiPutModel(
    val durationMinutes: Int? = null,
    val kcal: Float? = null,
    val kg: Int? = null,
    val points: Float? = null,
    val reps: Int? = null,
    val sets: Int? = null,
    val raiseKcalBudget: Boolean = false
) {
    companion object {
        /**
         * Copies duration, kcal, kg, reps and sets unchanged, maps addsToDailyKcalBudget to
         * raiseKcalBudget, and always sends points as 0.
         */
        fun withTrainingSession(trainingSession: ManualTrainingSession) =
            ManualTrainingSessionApiPutModel(
                durationMinutes = trainingSession.durationMinutes,
                kcal = trainingSession.kcal,
                kg = trainingSession.kg,
                points = 0f,
                reps = trainingSession.reps,
                sets = trainingSession.sets,
                raiseKcalBudget = trainingSession.addsToDailyKcalBudget
            )
    }
}
