/*
 * Fetches the mood history of the week starting at weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

internal suspend fun YouViewModel.loadMoodHistory() = repository.getWeekMoodHistory(weekStartDate)
