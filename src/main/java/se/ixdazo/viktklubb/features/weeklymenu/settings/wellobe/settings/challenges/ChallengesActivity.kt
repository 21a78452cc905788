/*
 * Shows a settings screen for menu challenges: the activity reads an EventOrigin from its
 * launching intent, asks the injected view model to load data, and renders whatever ViewState the
 * view model's flow emits. Content hands the view model to WellobeMenuChallengesStep with save
 * wired to saveSettings, Progress shows a full-screen indicator and Error shows ErrorInfo. The
 * screen must be launched through start, because onCreate force-unwraps the origin extra.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuChallengesStep

class ChallengesActivity : BaseComponentActivity() {
    companion object {
        /**
         * The extra key here must match the one read in onCreate, or the launched screen crashes
         * on a null origin.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, ChallengesActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    private val viewModel: ChallengesViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws NullPointerException when the activity is started without this extra.
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        setContent {
            ChallengesView()
        }

        setupLifecycleEventsObserver()
        // Loading is requested after setContent, so the first frames show whatever state
        // viewStateFlow holds initially.
        viewModel.loadData(eventOrigin = origin)
    }

    override fun onHealthDataConsentGranted() {
        // Reloads without an origin, so loadData falls back to its default eventOrigin.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        viewModel.trackScreenView()
    }

    private fun setupLifecycleEventsObserver() {
        // Collects the view model's events with an empty handler, so nothing here reacts to them.
        runEventsCollector(viewModel) { }
    }

    @Composable
    private fun ChallengesView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopNavBar(onNavigationClicked = { finish() })
                SmallSpacingBox()
                val viewState = viewModel.viewStateFlow.collectAsState().value
                // Any ViewState other than these three crashes composition with
                // IllegalArgumentException.
                when (viewState) {
                    is ViewState.Content -> Content(
                        viewModel,
                        { viewModel.saveSettings() }
                    )
                    is ViewState.Progress -> Progress()
                    is ViewState.Error -> Error(viewState)
                    else -> throw IllegalArgumentException("View state: $viewState not supported")
                }
            }
        }
    }
}

@Composable
private fun Content(holder: ChallengesStateHolder, onSaveClicked: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SmallSpacingBox()
        WellobeMenuChallengesStep(holder, onSaveClicked)
    }
}

@Composable
private fun Progress() = ProgressIndicator(modifier = Modifier.fillMaxSize())

@Composable
private fun Error(e: ViewState.Error) {
    ErrorInfo(
        exception = e.exception,
        onActionClicked = e.onErrorActionClicked,
        screenName = "Menu proteins customization",
    )
}

/**
 * Uses the static preview holder, so the preview needs no view model or data.
 */
@Preview
@Composable
private fun ChallengesPreview() = TransparentViewRoot {
    Content(ChallengesStateHolder.PreviewStateHolder) {}
}
