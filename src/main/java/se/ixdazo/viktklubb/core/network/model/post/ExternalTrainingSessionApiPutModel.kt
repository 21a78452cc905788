/*
 * Builds a flat model of an external training session by copying each field of
 * ExternalTrainingSession one-to-one; only the kcal-budget flag changes its name.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.ExternalTrainingSession

data class ExternalTrainingSessionApiPutModel(
    val durationMinutes: Int? = null,
    val kcal: Float? = null,
    val externalId: String,
    val distanceInMeters: Int,
    val type: String,
    val source: String,
    val sourcePlatform: String?,
    val raiseKcalBudget: Boolean = false
) {
    companion object {
        /**
         * Always sets every field, so the constructor defaults for duration, kcal and
         * raiseKcalBudget apply only when the class is built directly.
         */
        fun withTrainingSession(trainingSession: ExternalTrainingSession): ExternalTrainingSessionApiPutModel = ExternalTrainingSessionApiPutModel(
            durationMinutes = trainingSession.durationMinutes,
            kcal = trainingSession.kcal,
            externalId = trainingSession.externalId,
            distanceInMeters = trainingSession.distanceInMeters,
            type = trainingSession.type,
            source = trainingSession.source,
            sourcePlatform = trainingSession.sourcePlatform,
            raiseKcalBudget = trainingSession.addsToDailyKcalBudget
        )
    }
}
