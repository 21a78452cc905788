/*
 * Shows a screen for choosing menu proteins. The activity reads an EventOrigin extra, asks the
 * injected view model to load data, then draws whichever view matches the view model's current
 * state. Saving goes through the view model, which emits an OnProteinsChanged event. The event
 * collector answers that event by opening the restart-time screen, and when that screen returns
 * this activity finishes as well.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.OnProteinsChanged
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu.MenuRestartTimeActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuProteinsStep

internal class MenuProteinsActivity: BaseComponentActivity() {

    private val viewModel: MenuProteinsViewModel by inject()
    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the result API requires. The callback ignores the result code, so backing out of
     * the restart-time screen also closes this one.
     */
    private val menuRestartTimeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes onCreate crash if the activity is started without this extra; start always
        // supplies it.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.loadData(eventOrigin)

        setContent {
            ProteinsView()
        }
        setupEventsObserver()
    }

    /**
     * After health-data consent is granted, data is reloaded without passing an origin.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, including the return from the restart-time screen.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Each event is handled at most once; any event type other than OnProteinsChanged is
            // ignored.
            when (val content = it.getContentIfNotHandled()) {
                is OnProteinsChanged -> menuRestartTimeLauncher.launch(
                    MenuRestartTimeActivity.getLaunchIntent(this, content.updatedMenuSettings)
                )
            }
        }
    }

    @Composable
    private fun ProteinsView() =
        TransparentViewRoot {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopNavBar(onNavigationClicked = {
                    finish()
                })
                SmallSpacingBox()
                // collectAsState recomposes the view on each new state. Any state other than
                // Content, Progress or Error throws and crashes the screen.
                when (val state = viewModel.viewStateFlow.collectAsState().value) {
                    is ViewState.Content -> Content(viewModel, { viewModel.saveSettings() })
                    is ViewState.Progress -> Progress()
                    is ViewState.Error -> Error(state)
                    else -> throw IllegalArgumentException("View state: $state not supported")
                }
            }
        }
    companion object {
        /**
         * Callers must pass an origin, because onCreate reads it back and requires it.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, MenuProteinsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }
}

@Composable
internal fun Content(
    holder: MenuProteinsStateHolder,
    onSaveClicked: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SmallSpacingBox()
        // The view model is passed as the holder, so MenuProteinsViewModel has to be a
        // MenuProteinsStateHolder.
        WellobeMenuProteinsStep(
            stateHolder = holder,
            onSaveClicked = onSaveClicked,
        )
    }
}

@Composable
internal fun Progress() {
    ProgressIndicator(
        Modifier.fillMaxSize(),
    )
}

@Composable
internal fun Error(errorState: ViewState.Error) {
    // The screen name is a fixed label that ErrorInfo receives for this screen.
    ErrorInfo(
        errorState.exception,
        onActionClicked = errorState.onErrorActionClicked,
        screenName = "Menu proteins customization",
    )
}

@Preview
@Composable
private fun WantedProteinsPreview() {
    // The preview uses PreviewStateHolder, so it needs no injected view model.
    TransparentViewRoot(
        content = {
            Content(
                holder = MenuProteinsStateHolder.PreviewStateHolder,
                onSaveClicked = {},
            )
        },
    )
}
