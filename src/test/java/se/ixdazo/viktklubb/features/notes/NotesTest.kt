/*
 * Drives the notes screen in Robolectric through AppDriver and checks the list text and the
 * server's day records. notes() starts NotesActivity from the home screen and launches it from the
 * intent that start fired. edit() clicks a note, takes the TextEditorActivity intent that click
 * started, and hands a result back to the notes screen as if the editor had answered.
 */
package se.ixdazo.viktklubb.features.notes

import android.app.Activity
import android.content.Intent
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorOutputModel
import se.ixdazo.viktklubb.model.CrudAction

/** The daily notes listed by month and edited through the text editor, against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class NotesTest {

    /**
     * launch builds the screen from the intent that started() finds fired from the home activity
     * by NotesActivity.start.
     */
    private fun AppDriver.notes(): NotesActivity {
        val navigation = home()
        NotesActivity.start(navigation, EventOrigin.page("Test"))
        return launch(NotesActivity::class.java, started(navigation, NotesActivity::class.java))
    }

    /** The editor answers with the edited text; its intent action names the change. */
    private fun AppDriver.edit(notes: NotesActivity, noteText: String, action: CrudAction, newText: String) {
        click(notes, noteText)
        val editor = started(notes, TextEditorActivity::class.java)
        // The non-null assertion fails the test if the click started the editor without its input
        // model.
        val input = editor.getParcelableExtra<TextEditorInputModel>("com.oblera.ship_text_editor_model")!!
        // The output carries the same idPayload the editor was started with, plus the new text.
        val output = TextEditorOutputModel(input.idPayload, newText)
        // receiveResult answers the editor intent with RESULT_OK; the change kind travels as the
        // Intent's action, the CrudAction's toString, so UPDATE and DELETE differ only there.
        shadowOf(notes).receiveResult(editor, Activity.RESULT_OK,
            Intent(action.toString()).putExtra("com.oblera.ship_text_editor_output_model", output))
    }

    @Test
    fun theNotesAreListedNewestFirstAndAnEditedNoteIsSaved(): Unit = AppDriver().use { app ->
        val notes = app.notes()
        // Seed: notes two and three days ago.
        app.waitUntil("the notes") { "Bra dag, joggetur i sola." in app.texts(notes) }
        val texts = app.texts(notes)
        // Newest first: "Bra dag…" (two days ago) must come before "Middag…" (three days ago) in
        // the collected texts.
        assertTrue(texts.indexOf("Bra dag, joggetur i sola.") < texts.indexOf("Middag hos mormor."))
        app.edit(notes, "Middag hos mormor.", CrudAction.UPDATE, "Middag hos mormor, med dessert.")
        app.waitUntil("the edited note") { "Middag hos mormor, med dessert." in app.texts(notes) }
        // The edit must reach the server: the day three days back holds the new text, and the !!
        // fails if that day is missing.
        assertEquals("Middag hos mormor, med dessert.", app.server.state.days[LocalDate.now().minusDays(3)]!!.note)
    }

    @Test
    fun aDeletedNoteLeavesTheList(): Unit = AppDriver().use { app ->
        val notes = app.notes()
        app.waitUntil("the notes") { "Bra dag, joggetur i sola." in app.texts(notes) }
        // An empty text sent with DELETE; the other note must stay listed afterwards.
        app.edit(notes, "Bra dag, joggetur i sola.", CrudAction.DELETE, "")
        app.waitUntil("the note to leave") { "Bra dag, joggetur i sola." !in app.texts(notes) }
        assertTrue("Middag hos mormor." in app.texts(notes))
    }
}
