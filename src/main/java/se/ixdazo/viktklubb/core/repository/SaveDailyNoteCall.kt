/*
 * Sends the note's day, converted to a PathDate, along with its text, then returns the same note
 * object that was passed in rather than any response from the api.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.utils.date.PathDate

suspend fun ApiService.saveDailyNoteCall(api: ShipApi, note: Note) : Note {
    api.saveDailyNote(PathDate.from(note.day), note.text)
    return note
}
