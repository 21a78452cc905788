package se.ixdazo.viktklubb.features.logbook

import kotlin.jvm.internal.Ref
import se.ixdazo.viktklubb.features.notes.Note

/**
 * Saves whichever note the reference holds at the moment this runs.
 */
internal suspend fun LogbookViewModel.saveUpdatedNote(updatedNote: Ref.ObjectRef<Note>) = logbookRepository.saveNote(updatedNote.element)
