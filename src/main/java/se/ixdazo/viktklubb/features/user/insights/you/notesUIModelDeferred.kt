/*
 * Builds the notes card model through the repository, passing weekStartDate as the day that picks
 * the week and the caller's feelings unchanged.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import se.ixdazo.viktklubb.features.notes.Feeling
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardUIModel

suspend fun YouViewModel.notesUIModelDeferred(feelings: List<Feeling>): NotesCardUIModel =
    repository.getNotesCardUIModel(
        dayInWeek = weekStartDate,
        feelings = feelings
    )
