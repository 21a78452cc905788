/*
 * Describes one training session fetched from the network, with its exercise activity nested
 * inside. Most fields are nullable, so readers must handle absent values.
 */
package se.ixdazo.viktklubb.core.network.model.get

import androidx.annotation.Keep

@Keep
data class ManualTrainingSessionApiModel(
    val userExerciseActivityId: Long,
    val activity: ActivityApiModel,
    val durationMinutes: Int?,
    val kcal: Float?,
    val kg: Float?,
    val reps: Int?,
    val sets: Int?,
    val externalId: String?,
    val startTime: String?,
    val endTime: String?,
    val distanceInMeters: Int?,
    val type: String?,
    val source: String?,
    val sourcePlatform: String?,
) {
    /**
     * Only the id and the strength flag are required here. Name, kcal and metValue may be null.
     */
    data class ActivityApiModel(
        val activityId: Long,
        val name: String?,
        val kcal: Float?,
        val metValue: Float?,
        val strength: Boolean,
    )
}
