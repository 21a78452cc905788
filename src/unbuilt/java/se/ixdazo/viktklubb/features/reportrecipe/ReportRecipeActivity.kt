package se.ixdazo.viktklubb.features.reportrecipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo

class ReportRecipeActivity : BaseComponentActivity() {

    val viewModel by viewModel<ReportRecipeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors are started before the view model receives data or the UI is composed, so
        // events emitted from then on are not missed.
        setupEventsObserver()
        // A missing extra yields 0; this id is sent as the reported recipe id.
        val recipeId = intent.getLongExtra(
            EXTRA_RECIPE_ID,
            0L
        )
        // A missing name becomes an empty string rather than null.
        val recipeName = intent.getStringExtra(EXTRA_RECIPE_NAME).orEmpty()
        viewModel.setInitialData(recipeId, recipeName)
        setContent {
            ReportRecipeView()
        }
    }

    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventsObserver() {
        // No screen-specific events are handled here; only the shared collectors run.
        runEventsCollector(viewModel, eventsCollector = {})
        runSpecialApiErrorsCollector(viewModel)
    }

    @Composable
    private fun ReportRecipeView() {
        TransparentViewRoot {
            val viewState by viewModel.viewStateFlow.collectAsState()
            Crossfade(
                targetState = viewState,
                label = ""
            ) { viewState ->
                when (viewState) {
                    is ViewState.Content -> {
                        // Content is picked by the stateId string; an unknown id renders nothing.
                        when (viewState.stateId) {
                            // Used for the "report form" id; both back and send actions go to the
                            // view model.
                            CONTENT_ID_FORM -> ReportRecipeContent(
                                { viewModel.onBackClicked() },
                                { viewModel.onSendButtonClicked() },
                                viewModel.issueDescriptionFieldText,
                                { viewModel.onIssueTextChanged(it) },
                                { viewModel.onCheckboxItemClicked(it) },
                                viewModel.checkedItems,
                                viewModel.recipeNameLabel,
                            )
                            CONTENT_ID_CONFIRMATION -> ReportRecipeConfirmationContent(
                                { viewModel.onBackClicked() }
                            )
                            else -> {}
                        }
                    }
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(
                        viewState,
                        "javaClass"
                    )
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys are private, so callers go through start so the keys match what onCreate
         * reads.
         */
        private const val EXTRA_RECIPE_ID = "com.oblera.ship_recipe_id"
        private const val EXTRA_RECIPE_NAME = "com.oblera.ship_name"

        /**
         * These values must equal the stateId carried by ViewState.Content or no content is shown.
         */
        const val CONTENT_ID_FORM = "report form"
        const val CONTENT_ID_CONFIRMATION = "confirmation"
        /**
         * Puts the id and name under the same keys that onCreate reads back.
         */
        fun start(activity: Activity, recipeId: Long, recipeName: String) {
            val intent = Intent(activity, ReportRecipeActivity::class.java)
                .putExtra(EXTRA_RECIPE_ID, recipeId)
                .putExtra(EXTRA_RECIPE_NAME, recipeName)
            activity.startActivity(intent)
        }
    }
}
