package se.ixdazo.viktklubb.features.challenges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.challenges.composable.ChallengeErrorContent
import se.ixdazo.viktklubb.features.challenges.composable.ChallengeProgressrContent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.UIMode

class ChallengeActivity : BaseComponentActivity() {
    private val viewModel: ChallengeViewModel by viewModel()

    companion object {
        // Both keys must match the ones read in onCreate. The Parcelable cast selects the
        // Parcelable overload of putExtra.
        private fun getLauncherIntent(context: Context, challengeName: ChallengeName, origin: EventOrigin): Intent =
            Intent(context, ChallengeActivity::class.java)
                .putExtra("com.oblera.ship_challenge_name", challengeName as Parcelable)
                .putExtra("com.oblera.ship_event_origin", origin)

        fun start(context: Context, challengeName: ChallengeName, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, challengeName, origin))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the activity is launched without these extras, so launch it through start().
        val challengeName = intent.getParcelableExtra<Parcelable>("com.oblera.ship_challenge_name")!! as ChallengeName
        // Runs before setContent, so the view model has the challenge and origin before the UI
        // first collects its state.
        viewModel.setInitialData(challengeName, intent.getParcelableExtra("com.oblera.ship_event_origin")!!)

        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Dark, true) {
                // Inside the transition, read the state from `it` rather than the flow, because
                // the outgoing and incoming states are drawn at the same time.
                Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") {
                    when (val viewState = it) {
                        is ViewState.Content -> {
                            // This can be null, so ChallengeContent must accept a missing model.
                            val model = viewModel.challengeState.valueOrNull
                            val onNavigationUpClicked = viewModel.onNavigationUpClicked
                            ChallengeContent(
                                model,
                                viewModel.leaveChallengePopupVisible,
                                onNavigationUpClicked,
                                onJoinChallengeClicked = {
                                    viewModel.onJoinChallengeClicked()
                                },
                                onJoinHDCChallengeClicked = {
                                    viewModel.onJoinChallengeClicked(true)
                                },
                                onLeaveChallengeClicked = {
                                    viewModel.onLeaveChallengeClicked()
                                },
                                onRejoinChallengeClicked = {
                                    viewModel.onRejoinChallengeClicked()
                                },
                                onDismissLeaveChallengePopupClicked = {
                                    viewModel.onDismissPopupClicked()
                                },
                                onConfirmLeavingChallengeClicked = {
                                    viewModel.onConfirmLeavingChallengeClicked()
                                },
                                onGoToLogbookClicked = ::onGoToLogbookClicked
                            )
                        }
                        is ViewState.Progress -> {
                            ChallengeProgressrContent(viewModel.onNavigationUpClicked)
                        }
                        is ViewState.Error -> {
                            ChallengeErrorContent(viewState, viewModel.onNavigationUpClicked)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        setupEventObservers()
    }

    /**
     * Consent granted through the base activity is passed on to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        viewModel.runSpecialApiErrorsCollector()
        // The handler is empty, so this screen adds no event handling of its own.
        runEventsCollector(viewModel) {
        }
    }

    private fun onGoToLogbookClicked() {
        // Opens the logbook at LogbookDayDate.initialState() rather than a day tied to the
        // challenge.
        NavigationActivity.bringToFrontWithLogbokDayPresented(this, LogbookDayDate.initialState())
    }
}
