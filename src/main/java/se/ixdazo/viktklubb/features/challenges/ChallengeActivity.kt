/*
 * Shows one challenge's details and lets the user join, leave or rejoin it. ChallengeActivity is
 * opened through start, which packs the challenge name and event origin into intent extras.
 * onCreate unpacks them, hands them to ChallengeViewModel, then renders whichever ViewState the
 * view model emits. Content states are drawn by ChallengeContent, which keeps no state of its own:
 * it gets the challenge model, the leave-popup flag and one callback per button, each forwarding
 * to a view model method. Which texts, badge and buttons appear depends on the challenge's
 * ChallengeState and its completed and remaining step lists.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.LabelBadge
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.composable.ChallengeHeaderContent
import se.ixdazo.viktklubb.features.challenges.composable.StepsGroup
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUIModel
import se.ixdazo.viktklubb.model.Date

class ChallengeActivity : BaseComponentActivity() {
    private val viewModel: ChallengeViewModel by viewModel()

    companion object {
        private fun getLauncherIntent(context: Context, challengeName: ChallengeName, origin: EventOrigin): Intent =
            Intent(context, ChallengeActivity::class.java)
                .putExtra("com.oblera.ship_challenge_name", challengeName as Parcelable)
                .putExtra("com.oblera.ship_event_origin", origin)

        // Callers should open the screen through here, because onCreate requires both extras to be
        // present.
        fun start(context: Context, challengeName: ChallengeName, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, challengeName, origin))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is launched without these extras, the !! throws and onCreate fails.
        val challengeName = intent.getParcelableExtra<Parcelable>("com.oblera.ship_challenge_name")!! as ChallengeName
        // This runs on every onCreate, including recreation after a configuration change. It runs
        // before setContent, so the view model has its input before the first frame is composed.
        viewModel.setInitialData(challengeName, intent.getParcelableExtra("com.oblera.ship_event_origin")!!)

        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Dark, true) {
                // Inside Crossfade, `it` is used rather than the outer collected value, so content
                // that is fading out keeps drawing the state it was created for.
                Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") {
                    // Any ViewState other than Content, Progress or Error draws nothing.
                    when (val viewState = it) {
                        is ViewState.Content -> {
                            // This may be null. In that case ChallengeContent returns without
                            // drawing anything.
                            val model = viewModel.challengeState.valueOrNull
                            val onNavigationUpClicked = viewModel.onNavigationUpClicked
                            // Start-now calls onJoinChallengeClicked with no argument, while
                            // start-on-Monday passes true. Both use the same join path.
                            ChallengeContent(
                                model,
                                viewModel.leaveChallengePopupVisible,
                                onNavigationUpClicked,
                                onStartChallengeNowClicked = {
                                    viewModel.onJoinChallengeClicked()
                                },
                                onStartChallengeOnMondayClicked = {
                                    viewModel.onJoinChallengeClicked(true)
                                },
                                onLeaveChallengeClicked = {
                                    viewModel.onLeaveChallengeClicked()
                                },
                                onRejoinChallengeClicked = {
                                    viewModel.onRejoinChallengeClicked()
                                },
                                onDismissPopupRequest = {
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

        // The collectors start after the content is set, once per activity instance.
        setupEventObservers()
    }

    /**
     * The base activity calls this when health data consent is granted. The call is forwarded to
     * the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) {
        }
    }

    private fun onGoToLogbookClicked() {
        // This brings NavigationActivity to the front with a logbook day presented. This activity
        // is not finished here.
        NavigationActivity.bringToFrontWithLogbokDayPresented(this, LogbookDayDate.initialState())
    }
}

internal const val LOG_TAG_CHALLENGES = "SHIP-challenges"

/**
 * Draws the detail screen from a ChallengeUIModel. INACTIVE shows start buttons and the inactive
 * description. PENDING, ONGOING and RETROACTIVE_LOG show a leave button. Any other state shows a
 * rejoin button, but only when rejoinedAllowed is true.
 */
@Composable
internal fun ChallengeContent(
    challenge: ChallengeUIModel?,
    leaveChallengePopupVisible: Boolean,
    onNavigationActionClicked: () -> Unit = {},
    onStepClicked: (ChallengeStep) -> Unit = {},
    onStartChallengeNowClicked: () -> Unit = {},
    onStartChallengeOnMondayClicked: () -> Unit = {},
    onLeaveChallengeClicked: () -> Unit = {},
    onRejoinChallengeClicked: () -> Unit = {},
    onDismissPopupRequest: () -> Unit = {},
    onConfirmLeavingChallengeClicked: () -> Unit = {},
    onGoToLogbookClicked: () -> Unit = {},
) {
    // Nothing is drawn until the challenge has been loaded
    if (challenge == null) return

    val completedSteps = challenge.completedSteps
    val remainingSteps = challenge.remainingSteps

    // The dialog is drawn on top of the column while the caller's flag is true. Confirm and
    // dismiss only report back, so the caller must clear the flag for the dialog to close.
    if (leaveChallengePopupVisible) {
        AlertDialog(
            title = stringResource(id = R.string.popup_title_leave_challenge),
            message = stringResource(id = R.string.popup_message_leave_challenge),
            confirmActionTitle = stringResource(id = R.string.popup_button_title_leave_challenge),
            dismissActionTitle = stringResource(id = R.string.action_cancel),
            onConfirmClicked = onConfirmLeavingChallengeClicked,
            onDismissRequested = onDismissPopupRequest,
        )
    }

    // The whole screen scrolls as one, header included. navigationBarsPadding keeps the last
    // button clear of the navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's navigation action is wired to the same up callback used by the progress and
        // error screens.
        ChallengeHeaderContent(
            imageResId = challenge.imageResId,
            badgeResId = challenge.badgeResId,
            addGradient = true,
            onNavigationActionTapped = onNavigationActionClicked,
        )

        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = challenge.name,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Title25(),
                textAlign = TextAlign.Center,
            )

            SmallSpacingBox()

            // The text switches between two descriptions: one before joining and one for every
            // joined state.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = if (challenge.state == ChallengeState.INACTIVE) challenge.inactiveDescription else challenge.activeDescription,
                style = ThemeTextStyle.Text16Medium(),
                textAlign = TextAlign.Center,
            )

            if (challenge.state != ChallengeState.INACTIVE) {
                LargeSpacingBox()
                // The order of checks matters. PENDING wins even when no steps remain. Otherwise,
                // an empty remainingSteps list means everything is done. Otherwise the template is
                // filled from stepsCompleted and steps.size, so 3 of 7 steps gives arguments 3 and
                // 7.
                LabelBadge(
                    when {
                        challenge.state == ChallengeState.PENDING -> stringResource(id = R.string.label_challenge_starts_on_monday)
                        remainingSteps.isEmpty() -> stringResource(id = R.string.label_challenge_completed_all_steps)
                        else -> stringResource(id = R.string.label_challenge_completed_steps_template, challenge.stepsCompleted, challenge.steps.size)
                    }
                )
            }

            if (challenge.state == ChallengeState.INACTIVE) {
                XLSpacingBox()
                PrimaryButton(
                    title = stringResource(id = R.string.button_title_challenge_start_now),
                    onClick = onStartChallengeNowClicked,
                )

                // The start-on-Monday option is hidden when Date.now() reports the first day of
                // the week, leaving only start-now.
                if (!Date.now().isFirstDayOfWeek()) {
                    LargeSpacingBox()
                    PrimaryOutlineButton(
                        title = stringResource(id = R.string.button_title_challenge_start_on_monday),
                        onClick = onStartChallengeOnMondayClicked,
                    )
                }
            }

            XLSpacingBox()
            // Each steps group is skipped entirely when its list is empty.
            if (completedSteps.isNotEmpty()) {
                StepsGroup(
                    name = stringResource(id = R.string.label_challenge_done_steps),
                    steps = completedSteps,
                    onStepTapped = onStepClicked,
                )
            }

            if (remainingSteps.isNotEmpty()) {
                // The remaining-steps group is titled as a preview before joining and as a to-do
                // list afterwards.
                val title = when (challenge.state) {
                    ChallengeState.INACTIVE -> stringResource(id = R.string.label_challenge_view_challenge_tasks)
                    else -> stringResource(id = R.string.label_challenge_left_to_do_steps)
                }
                // Only a FAILED challenge gets the extra message under its remaining steps.
                val subtitle = when (challenge.state) {
                    ChallengeState.FAILED -> stringResource(id = R.string.label_challenge_view_failed_message)
                    else -> null
                }
                StepsGroup(
                    name = title,
                    extraText = subtitle,
                    steps = remainingSteps,
                    onStepTapped = onStepClicked,
                )
            }

            // The logbook shortcut appears only for ONGOING. The spacer after it separates it from
            // the leave button, which always follows in that state.
            if (challenge.state == ChallengeState.ONGOING) {
                PrimaryButton(
                    title = stringResource(id = R.string.button_title_challenge_go_to_logbook),
                    onClick = onGoToLogbookClicked,
                )

                LargeSpacingBox()
            }

            // For an INACTIVE challenge, neither branch draws a button, because the start buttons
            // above already cover joining.
            if (challenge.state in arrayOf(
                    ChallengeState.PENDING,
                    ChallengeState.ONGOING,
                    ChallengeState.RETROACTIVE_LOG,
                )
            ) {
                PrimaryOutlineButton(
                    title = stringResource(id = R.string.button_title_challenge_leave_this_challenge),
                    onClick = onLeaveChallengeClicked,
                )
            } else if (challenge.rejoinedAllowed && challenge.state != ChallengeState.INACTIVE) {
                PrimaryOutlineButton(
                    title = stringResource(id = R.string.button_title_challenge_join_again),
                    onClick = onRejoinChallengeClicked,
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun GetStartedChallengePreview() {
    ShipTheme { }
}
