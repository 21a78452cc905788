/*
 * Loads mood history for the week starting at the view model's weekStartDate.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.mood.MoodHistory

suspend fun YouViewModel.moodHistoryDeferred(): MoodHistory = repository.getWeekMoodHistory(weekStartDate)
