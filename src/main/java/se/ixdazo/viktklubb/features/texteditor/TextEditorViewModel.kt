/*
 * A view model for a text-editing screen. setInitialData must be called first, because it stores
 * the input model that every handler reads and seeds the observable title, text and hint.
 * Navigation up, save and delete each end by sending a CloseActivity event, either plain or with
 * RESULT_OK and an Intent carrying a TextEditorOutputModel under a fixed extra key. Saving blank
 * text turns into a delete result. Deleting, and leaving with unsaved edits, can first raise a
 * DisplayWarningMessage whose positive action finishes the step.
 */
package se.ixdazo.viktklubb.features.texteditor

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.MutableLiveData

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackTextEditorScreenView
import se.ixdazo.viktklubb.core.extensions.isEmpty
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.CrudAction

class TextEditorViewModel : DataBindingViewModel() {

    /**
     * Assigned by setInitialData; because it is lateinit, any handler fired before that call
     * throws.
     */
    private lateinit var initialModel: TextEditorInputModel

    val toolbarNavigationIconData = MutableLiveData<Drawable>()
    val titleTextData = MutableLiveData<String>()
    val textData = MutableLiveData<String>()
    val hintData = MutableLiveData<String>()

    /**
     * An unset text value reads as an empty string, so the blank and equality checks in the
     * handlers never see null.
     */
    private val text: String
        get() = textData.value ?: ""

    fun setInitialData(model: TextEditorInputModel) {
        initialModel = model

        // A back arrow is shown when navigating up saves, and a close icon when navigating up may
        // discard.
        toolbarNavigationIconData.value = res.getDrawable(if (model.saveOnNavigationAction) R.drawable.ic_arrow_back_24dp else R.drawable.ic_close_24dp)

        // Title, text and hint are assigned only when isEmpty() is true for that field, so a
        // repeated call leaves values that are already set.
        if (titleTextData.isEmpty())
            titleTextData.value = model.title

        if (textData.isEmpty())
            textData.value = model.text

        if (hintData.isEmpty())
            hintData.value = model.hint
    }

    override val onNavigationUpClicked = {
        if (initialModel.saveOnNavigationAction) {
            save()
        } else {
            // Closes without asking when nothing was typed or the text equals the initial text;
            // e.g. initial "abc" edited back to "abc" closes at once, while any other non-blank
            // text asks before discarding.
            if (text.isBlank() || text == initialModel.text) {
                sendEvent(CloseActivity())
            } else {
                sendEvent(
                    DisplayWarningMessage(
                        title = res.getString(R.string.label_discard_popup_title),
                        message = res.getString(R.string.label_discard_popup_message),
                        positiveActionTitle = res.getString(R.string.action_discard),
                        onPositiveActionClicked = { sendEvent(CloseActivity()) }
                    )
                )
            }
        }
    }

    private fun save() {
        // Whitespace-only text counts as blank and is reported as a DELETE result instead of being
        // saved.
        if (!text.isBlank()) {
            val resultData = Intent(initialModel.action.toString()).putExtra("com.oblera.ship_text_editor_output_model", TextEditorOutputModel(
                    idPayload = initialModel.idPayload,
                    text = text))
            sendEvent(CloseActivity(RESULT_OK, resultData))
        } else {
            delete()
        }
    }

    val onSaveClickListener = View.OnClickListener {
        save()
    }

    val onDeleteClickListener = View.OnClickListener {
        // With no warning message in the input model, deletion happens at once; otherwise it waits
        // for the dialog's positive action.
        if (initialModel.deleteWarningMessage == null) {
            delete()
        } else {
            sendEvent(
                    DisplayWarningMessage(
                            title = res.getString(R.string.label_discard_popup_title),
                            message = initialModel.deleteWarningMessage!!,
                            positiveActionTitle = res.getString(R.string.action_delete),
                            onPositiveActionClicked = { delete() }
                    )
            )
        }
    }

    private fun delete() {
        // The delete result carries only idPayload, and its Intent action is the DELETE name
        // rather than the input model's action.
        val resultData = Intent(CrudAction.DELETE.toString()).putExtra("com.oblera.ship_text_editor_output_model", TextEditorOutputModel(
                idPayload = initialModel.idPayload))
        sendEvent(CloseActivity(RESULT_OK, resultData))
    }

    fun trackScreenView(origin: EventOrigin) = tracking.trackTextEditorScreenView(origin)

}
