/*
 * Hosts the get-started challenge screen. The activity reads a challenge and an event origin from
 * its launch intent, hands them to a Koin-injected view model, and renders a dark, edge-to-edge
 * Compose tree driven by that model. GetStartedChallengesView crossfades between the error,
 * progress and content states from the contract's viewStateFlow, and in the content state it reads
 * challengeStateFlow to build the screen. The content shows a header, the title, a description, a
 * badge counting completed steps, and separate groups for done and remaining steps. Step taps flow
 * back through the contract, and the view model's events are collected so that a story request
 * opens StoryActivity.
 */
package se.ixdazo.viktklubb.features.challenges.getstarted

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.stories.ChallengeStoryRequested
import se.ixdazo.viktklubb.features.challenges.stories.StoryActivity
import se.ixdazo.viktklubb.model.UIMode
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.LabelBadge
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.composable.ChallengeHeaderContent
import se.ixdazo.viktklubb.features.challenges.composable.StepsGroup
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel
import se.ixdazo.viktklubb.features.challenges.model.makeGetStartedChallengePreviewMock
import se.ixdazo.viktklubb.features.error.ErrorInfo

class GetStartedChallengeActivity : BaseComponentActivity() {
    /**
     * Koin's viewModel delegate is lazy, so the instance is resolved on first access in onCreate.
     */
    private val viewModel: GetStartedChallengeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runEventCollectors()

        // This extra may be absent because the start overload without a challenge stores a null
        // extra, so challenge is nullable when passed on.
        val challenge = intent.getParcelableExtra<UserChallenge>("com.oblera.ship_challenge")
        // Both start overloads always set the origin, and the !! throws a NullPointerException if
        // the activity is launched some other way without it.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.setInitialData(challenge, eventOrigin)

        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Dark, doNotEnforceContrast = true) {
                GetStartedChallengesView(viewModel)
            }
        }
    }

    private fun runEventCollectors() {
        runEventsCollector(viewModel) {
            // A null result, or any event other than ChallengeStoryRequested, falls to the else
            // branch and is ignored.
            when (val event = it.getContentIfNotHandled()) {
                is ChallengeStoryRequested -> StoryActivity.start(this@GetStartedChallengeActivity, event)
                else -> Unit
            }
        }
    }

    /**
     * Left empty: a granted health data consent triggers nothing on this screen.
     */
    override fun onHealthDataConsentGranted() {
    }

    companion object {
        fun start(context: Context, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, origin = origin))
        }

        fun start(context: Context, getStartedChallenge: UserChallenge, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, getStartedChallenge, origin))
        }

        /**
         * Both public start methods build their intent here, and the extra keys must match the
         * ones read in onCreate.
         */
        private fun getLauncherIntent(
            context: Context,
            getStartedChallenge: UserChallenge? = null,
            origin: EventOrigin
        ) =
            Intent(context, GetStartedChallengeActivity::class.java)
                .putExtra("com.oblera.ship_challenge", getStartedChallenge)
                .putExtra("com.oblera.ship_event_origin", origin)
    }
}

@Composable
fun GetStartedChallengesView(contract: GetStartedChallengeContract) {
    // collectAsState subscribes to viewStateFlow and Crossfade animates between states, while any
    // ViewState not matched below draws nothing.
    Crossfade(targetState = contract.viewStateFlow.collectAsState().value, label = "") { viewState ->
        when (viewState) {
            is ViewState.Error -> ErrorInfo(viewState, "javaClass")
            is ViewState.Progress -> ProgressIndicator()
            is ViewState.Content -> GetStartedChallengesContent(
                contract.challengeStateFlow.collectAsState().value.nonNullValue,
                onNavigationActionTapped = { contract.onNavigationActionTapped() },
                onStepTapped = { contract.onStepWithStoryTapped(it) },
            )
            else -> Unit
        }
    }
}

@Composable
private fun GetStartedChallengesContent(
    model: ChallengeUIModel,
    onNavigationActionTapped: () -> Unit,
    onStepTapped: (step: ChallengeStep) -> Unit,
) {
    // Both lists come from the model, and their sizes decide the badge text and which step groups
    // appear.
    val completedSteps = model.completedSteps
    val remainingSteps = model.remainingSteps

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChallengeHeaderContent(
            R.drawable.image_get_started_challenge,
            R.drawable.challenge_badge_star,
            onNavigationActionTapped = onNavigationActionTapped
        )

        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = model.name,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Title25()
            )
            SmallSpacingBox()
            Text(
                text = model.inactiveDescription,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Medium()
            )
            LargeSpacingBox()
            LabelBadge(
                if (remainingSteps.isEmpty()) {
                    stringResource(R.string.label_challenge_completed_all_steps)
                } else {
                    stringResource(
                        R.string.label_challenge_completed_steps_template,
                        completedSteps.size.toString(),
                        model.steps.size.toString()
                    )
                }
            )

            XLSpacingBox()
            // Each group is drawn only when it is non-empty, so a challenge with nothing completed
            // shows only the left-to-do group and a finished one shows only the done group.
            if (completedSteps.isNotEmpty()) StepsGroup(
                stringResource(R.string.label_challenge_done_steps), steps = completedSteps, onStepTapped = onStepTapped
            )
            if (remainingSteps.isNotEmpty()) StepsGroup(
                stringResource(R.string.label_challenge_left_to_do_steps),
                steps = remainingSteps,
                onStepTapped = onStepTapped
            )
        }
    }
}

/**
 * The preview renders the content directly with mock data and no-op callbacks, bypassing the view
 * model and its state flows.
 */
@Preview
@Composable
private fun GetStartedChallengePreview() {
    ShipTheme {
        GetStartedChallengesContent(
            model = makeGetStartedChallengePreviewMock(),
            {},
            {}
        )
    }
}
