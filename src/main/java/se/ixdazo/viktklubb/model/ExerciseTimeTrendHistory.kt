/*
 * Holds per-day exercise minutes and counts. Each lookup returns the first entry whose date falls
 * on the same day as the given date, or null if none does.
 */
package se.ixdazo.viktklubb.model

data class ExerciseTimeTrendHistory(
    val exerciseMinutes: List<ExerciseDailyMinutes>,
    val exerciseCount: List<ExerciseDailyCount>
) {
    fun findExerciseMinutes(day: Date): ExerciseDailyMinutes? {
        return exerciseMinutes.firstOrNull { it.date.isSameDay(day) }
    }

    fun findExerciseCount(day: Date): ExerciseDailyCount? {
        return exerciseCount.firstOrNull { it.date.isSameDay(day) }
    }
}
