/*
 * One session record with a required id and a nested activity; every other field may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class TrainingSessionApiModel(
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
	val raiseKcalBudget: Boolean?
) {
	/**
	 * Nested activity data where strength is required, while name, kcal and metValue may be null.
	 */
	data class ActivityApiModel(
		val activityId: Long,
		val name: String?,
		val kcal: Float?,
		val metValue: Float?,
		val strength: Boolean
	)
}
