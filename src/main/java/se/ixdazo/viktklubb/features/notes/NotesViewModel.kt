/*
 * Holds the months of daily feelings for the notes screen and handles loading, editing and saving
 * notes. loadData fetches months from the repository and shows either content or an empty
 * placeholder, and refreshData does the same without the progress indicator. Tapping a feeling
 * sends an editor request built from it, and updateNote saves the edited note before reloading
 * quietly.
 */
package se.ixdazo.viktklubb.features.notes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DailyNoteEditorRequested
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackNotesScreenView
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.notes.composables.MonthUIModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date

class NotesViewModel(private val repository: NotesRepository) : ComposeViewModel() {

    /**
     * Compose state, so the screen recomposes on each reload; only loadData assigns it, replacing
     * the whole list.
     */
    var months: List<MonthUIModel> by mutableStateOf(emptyList())
        private set

    fun loadData(showProgress: Boolean = true) {
        // On API failure, retry with the progress indicator shown
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { loadData() }) {
            // refreshData passes false, so a reload after saving keeps the current content visible
            // instead of showing progress.
            if (showProgress) {
                showProgress()
            }
            months = repository.getMonthsOfFeelingsModel()
            when {
                months.isNotEmpty() -> showContent()
                else -> showEmptyPlaceholderView()
            }
        }
    }

    fun refreshData() {
        loadData(false)
    }

    fun trackScreenView(origin: EventOrigin) {
        tracking.trackNotesScreenView(origin)
    }

    override val onNavigationUpClicked: () -> Unit = { sendEvent(FinishActivity()) }

    fun onFeelingClicked(
        feeling: Feeling
    ) {
        // The note is rebuilt from the feeling's day and text and passed as the editor's payload.
        val note = Note(feeling.day, feeling.note)
        sendEvent(
            DailyNoteEditorRequested(
                TextEditorInputModel(
                    idPayload = note,
                    title = feeling.day.format("EEE d MMM"),
                    text = note.text,
                    hint = res.getString(R.string.label_daily_note_section_header),
                    saveOnNavigationAction = false,
                    action = CrudAction.UPDATE,
                    requestCode = RequestCodes.DAILY_NOTE_EDITOR
                ), EventOrigin.item("Note @ Notes")
            )
        )
    }

    fun updateNote(
        note: Note,
        updatedText: String,
        crudAction: CrudAction
    ) {
        // Unlike loadData, this handler is given showContent rather than a repeat of the
        // operation.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent() }) {
            // DELETE keeps the note's day but saves it with empty text; any other action saves the
            // note unchanged.
            val updatedNote = when (crudAction) {
                CrudAction.INSERT, CrudAction.UPDATE -> note.copy(text = updatedText)
                CrudAction.DELETE -> note.copy(text = "")
                else -> note
            }
            // The save runs on the IO dispatcher and the reload starts only after it returns, so
            // the refetched months include the change.
            withContext(Dispatchers.IO) { repository.saveNote(updatedNote) }
            refreshData()
        }
    }
}
