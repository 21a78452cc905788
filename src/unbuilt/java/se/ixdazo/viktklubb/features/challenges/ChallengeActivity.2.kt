package se.ixdazo.viktklubb.features.challenges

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

internal const val LOG_TAG_CHALLENGES = "SHIP-challenges"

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

    // Read once so the badge and both step groups use the same lists.
    val completedSteps = challenge.completedSteps
    val remainingSteps = challenge.remainingSteps

    // Visibility comes only from the parameter, so the dismiss and confirm callbacks must clear it
    // or the dialog is composed again on every recomposition.
    if (leaveChallengePopupVisible) {
        AlertDialog(
            title = stringResource(id = R.string.popup_title_leave_challenge),
            message = stringResource(id = R.string.popup_message_leave_challenge),
            destructiveActionTitle = stringResource(id = R.string.popup_button_title_leave_challenge),
            dismissButtonTitle = stringResource(id = R.string.action_cancel),
            onDestructiveActionClicked = onConfirmLeavingChallengeClicked,
            onDismissRequest = onDismissPopupRequest,
        )
    }

    // Step lists vary in length, so the whole page scrolls, and the bottom buttons stay clear of
    // the navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChallengeHeaderContent(
            challengeImageResId = challenge.imageResId,
            badgeResId = challenge.badgeResId,
            showStatusBarBackground = true,
            onNavigationActionClicked = onNavigationActionClicked,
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

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = if (challenge.state == ChallengeState.INACTIVE) challenge.inactiveDescription else challenge.activeDescription,
                style = ThemeTextStyle.Text16Medium(),
                textAlign = TextAlign.Center,
            )

            if (challenge.state != ChallengeState.INACTIVE) {
                LargeSpacingBox()
                LabelBadge(
                    when {
                        // PENDING is checked first, so a pending challenge shows its start label
                        // even when no steps remain.
                        challenge.state == ChallengeState.PENDING -> stringResource(id = R.string.label_challenge_starts_on_monday)
                        // Reached only for started states; an empty remaining list means every
                        // step is done.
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

                // Starting later only differs from starting now when today is not the first day of
                // the week, so the second button is left out on that day.
                if (!Date.now().isFirstDayOfWeek) {
                    LargeSpacingBox()
                    PrimaryOutlineButton(
                        title = stringResource(id = R.string.button_title_challenge_start_on_monday),
                        onClick = onStartChallengeOnMondayClicked,
                    )
                }
            }

            XLSpacingBox()
            if (completedSteps.isNotEmpty()) {
                StepsGroup(
                    title = stringResource(id = R.string.label_challenge_done_steps),
                    steps = completedSteps,
                    onStepClicked = onStepClicked,
                )
            }

            if (remainingSteps.isNotEmpty()) {
                // Before joining, the remaining steps are a preview of the tasks rather than a
                // to-do list.
                val title = when (challenge.state) {
                    ChallengeState.INACTIVE -> stringResource(id = R.string.label_challenge_view_challenge_tasks)
                    else -> stringResource(id = R.string.label_challenge_left_to_do_steps)
                }
                // Only a failed challenge explains why steps are still left; other states pass no
                // subtitle.
                val subtitle = when (challenge.state) {
                    ChallengeState.FAILED -> stringResource(id = R.string.label_challenge_view_failed_message)
                    else -> null
                }
                StepsGroup(
                    title = title,
                    subtitle = subtitle,
                    steps = remainingSteps,
                    onStepClicked = onStepClicked,
                )
            }

            if (challenge.state == ChallengeState.ONGOING) {
                PrimaryButton(
                    title = stringResource(id = R.string.button_title_challenge_go_to_logbook),
                    onClick = onGoToLogbookClicked,
                )

                // An ONGOING challenge always gets the leave button next, so this keeps the gap
                // between the two buttons.
                LargeSpacingBox()
            }

            // Leaving is offered while the user takes part in the challenge; the rejoin branch is
            // reached only for other states.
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
