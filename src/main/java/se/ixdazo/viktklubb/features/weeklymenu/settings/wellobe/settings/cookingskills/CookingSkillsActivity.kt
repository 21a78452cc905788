/*
 * Shows a cooking-skills settings screen whose view model is injected and drives what the screen
 * displays. The screen is launched through start, which passes an EventOrigin that onCreate reads
 * back and hands to the first data load. The view model's view-state flow selects among the
 * content, progress and error composables. The content composable hands the view model, as a
 * CookingSkillStateHolder, to the shared cooking-skills step together with a save callback.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuCookingSkillsStep

class CookingSkillsActivity : BaseComponentActivity() {

    private val viewModel: CookingSkillsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must be present and be an EventOrigin. start puts it under this same key, and
        // if it is missing the non-null assertion throws.
        val origin = intent.getParcelableExtra<Parcelable>("com.oblera.ship_event_origin")!! as EventOrigin

        setContent {
            CookingSkillsView()
        }

        // The events collector is started before loadData, so it is already running when loading
        // begins.
        setupLifecycleEventsObserver()

        viewModel.loadData(origin)
    }

    override fun onHealthDataConsentGranted() {
        // This reload after health data consent is granted passes no origin, unlike the first
        // load.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks another screen view.
        viewModel.trackScreenView()
    }

    private fun setupLifecycleEventsObserver() {
        runEventsCollector(viewModel) { }
    }

    @Composable
    private fun CookingSkillsView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopNavBar(
                    onNavigationClicked = {
                        finish()
                    }
                )
                SmallSpacingBox()
                // collectAsState recomposes this block each time the view model emits a new view
                // state.
                val viewState = viewModel.viewStateFlow.collectAsState().value
                when (viewState) {
                    is ViewState.Content -> {
                        // The view model is passed as the state holder, so it must implement
                        // CookingSkillStateHolder.
                        Content(
                            stateHolder = viewModel,
                            onSaveClicked = { viewModel.saveSettings() }
                        )
                    }
                    is ViewState.Progress -> Progress()
                    is ViewState.Error -> Error(viewState)
                    else -> throw IllegalArgumentException("View state: $viewState not supported")
                }

            }
        }
    }

    companion object {
        /**
         * The origin passed here is what onCreate reads back and passes to loadData.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, CookingSkillsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }
}

@Composable
fun Content(
    stateHolder: CookingSkillStateHolder,
    onSaveClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SmallSpacingBox()
        // The step receives both the state holder and the save action.
        WellobeMenuCookingSkillsStep(stateHolder, onSaveClicked)
    }
}

@Composable
fun Progress() {
    ProgressIndicator(
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
fun Error(errorState: ViewState.Error) {
    // The error view's action button runs the callback carried in the error state.
    ErrorInfo(
        exception = errorState.exception,
        onActionClicked = errorState.onErrorActionClicked,
        screenName = SCREEN_TITLE,
    )
}

@Preview
@Composable
private fun MenuWantedProteinsPreview() {
    // The preview uses PreviewStateHolder, so it renders without injection or data loading.
    TransparentViewRoot {
        Content(
            stateHolder = CookingSkillStateHolder.PreviewStateHolder,
            onSaveClicked = {},
        )
    }
}

/**
 * Used only as the screenName label passed to ErrorInfo. It is private, so other screens cannot
 * reuse it.
 */
private const val SCREEN_TITLE = "Menu cooking skills customization"
