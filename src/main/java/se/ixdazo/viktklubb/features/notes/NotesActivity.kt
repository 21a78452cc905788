/*
 * Shows the notes screen, which crossfades between content, empty, progress and error views as the
 * view model's view state flow emits. onCreate registers event collectors first, then loads data
 * and tracks the screen view, using the origin that start puts on the intent. An editor request
 * from the event stream opens the text editor through the result launcher. The editor's result
 * goes back to the view model as a note update. A granted health data consent reloads the data.
 */
package se.ixdazo.viktklubb.features.notes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DailyNoteEditorRequested
import se.ixdazo.viktklubb.core.FinishActivity
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.notes.composables.Month
import se.ixdazo.viktklubb.features.notes.composables.MonthUIModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorOutputModel
import se.ixdazo.viktklubb.model.CrudAction

/**
 * The daily notes of all time, newest month first; a note opens in the text editor and the edited
 * text is saved for its day.
 */
class NotesActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin on first access, so it is first touched in onCreate, after the
     * activity exists.
     */
    val viewModel by viewModel<NotesViewModel>()

    /**
     * The editor answers with the edited note; the intent action names the CrudAction.
     */
    private val noteEditorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled result, or one without data, is ignored and no note is updated.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The !! turns a result that has no output model into a crash instead of a skipped
                // update.
                val model = data.getParcelableExtra<TextEditorOutputModel>(
                    "com.oblera.ship_text_editor_output_model"
                )!!
                // The cast throws ClassCastException unless the payload the editor returns is a
                // Note.
                val note = model.idPayload as Note
                // A missing action fails at !!, and an action string that matches no CrudAction
                // constant makes valueOf throw IllegalArgumentException.
                viewModel.updateNote(note, model.text, CrudAction.valueOf(data.action!!))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors are registered before loading starts, so they are in place ahead of any
        // events that loading may emit.
        setupEventCollectors()
        viewModel.loadData()
        // The !! crashes if the activity was started without an origin extra; start always
        // supplies one.
        viewModel.trackScreenView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)

        setContent {
            TransparentViewRoot {
                Column {
                    AppBar(onNavigationActionClicked = viewModel.onNavigationUpClicked)
                    // collectAsState recomposes on each new view state, and Crossfade animates the
                    // switch; any ViewState not matched below renders nothing.
                    Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
                        when (viewState) {
                            is ViewState.Content -> Content(
                                months = viewModel.months,
                                onFeelingClicked = viewModel::onFeelingClicked,
                            )
                            is ViewState.Empty -> EmptyContent()
                            is ViewState.Progress -> ProgressIndicator()
                            is ViewState.Error -> ErrorInfo(viewState, this@NotesActivity.javaClass.simpleName)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun setupEventCollectors() {
        // Editor requests go through noteEditorLauncher so that the edited note comes back to its
        // callback; FinishActivity closes the screen, and other event contents are ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is DailyNoteEditorRequested -> noteEditorLauncher.launch(
                    TextEditorActivity.getLaunchIntent(this, content.textEditorInputModel, content.origin)
                )
                is FinishActivity -> finish()
                else -> {}
            }
        }
        runSpecialApiErrorsCollector(viewModel)
    }

    /**
     * Repeats the load done in onCreate, so the screen reloads once consent is granted.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    companion object {
        /**
         * This is the shown way to open the screen, and it always sets the origin extra that
         * onCreate requires.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, NotesActivity::class.java)
                    .putExtra("com.oblera.ship_event_origin", origin)
            )
        }
    }
}

@Composable
private fun AppBar(onNavigationActionClicked: () -> Unit = {}) = TopNavBar(
    title = stringResource(R.string.label_notes),
    onNavigationClicked = onNavigationActionClicked
)

@Composable
private fun Content(
    months: List<MonthUIModel>,
    onFeelingClicked: (Feeling) -> Unit = {},
) = LazyColumn {
    // Months are keyed by title, so titles must be unique because LazyColumn rejects duplicate
    // keys; the stable keys also let animateItem animate insertions and moves.
    items(
        months,
        key = { it.title },
    ) { month ->
        Month(
            model = month,
            modifier = Modifier.animateItem(),
            onFeelingClicked = onFeelingClicked,
        )
        // A spacer follows every month, including the last one.
        LargeSpacingBox()
    }
}

@Composable
private fun EmptyContent() = Column(
    modifier = Modifier.padding(Spacing.large),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
) {
    Image(
        painter = painterResource(R.drawable.illustration_notes_64dp),
        contentDescription = "Notes",
    )
    // The extra-large gap separates the illustration from the headline; a smaller gap then
    // separates the headline from the message.
    XLSpacingBox()
    Text(
        text = stringResource(R.string.label_notes_timeline_nothing_to_show),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Title25(),
    )
    SmallSpacingBox()
    Text(
        text = stringResource(R.string.label_notes_timeline_nothing_to_show_message),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text16Regular(),
    )
}
