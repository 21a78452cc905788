/*
 * Gets the notes card model for weekStartDate from caller-supplied feelings.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.notes.Feeling

internal suspend fun YouViewModel.loadNotesUIModel(feelings: List<Feeling>) = repository.getNotesCardUIModel(weekStartDate, feelings)
