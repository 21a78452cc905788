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

class ChallengesActivity : BaseComponentActivity() {
    companion object {
        fun start(activity: Activity, origin: EventOrigin) {
            val intent = Intent(activity, ChallengesActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    private val viewModel: ChallengesViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in start(); an activity launched without this extra
        // fails here on the non-null assertion.
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        setContent {
            ChallengesView()
        }

        setupLifecycleEventsObserver()
        // Only this first load carries the origin; the reload after consent is granted calls
        // loadData without one.
        viewModel.loadData(origin = origin)
    }

    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so one visit can record several screen views.
        viewModel.trackScreenView()
    }

    private fun setupLifecycleEventsObserver() {
        runEventsCollector(viewModel) { }
    }

    @Composable
    private fun ChallengesView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopNavBar(onBack = { finish() })
                SmallSpacingBox()
                // Reading the collected state here recomposes this column on each new emission.
                val viewState = viewModel.viewStateFlow.collectAsState().value
                // Any ViewState other than Content, Progress or Error throws during composition,
                // so a new state type needs a branch here.
                when (viewState) {
                    is ViewState.Content -> Content(
                        viewModel as ChallengesStateHolder,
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
