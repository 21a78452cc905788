/*
 * Shows a popup telling the user a challenge failed, with a button to join again and a button to
 * put it off. The same ChallengeStateChangePopup with the same strings is built three times: as a
 * stateless composable whose callbacks are passed in, inside a dialog fragment, and in a preview
 * with no-op callbacks. The fragment stores the challenge name in its arguments when it is built,
 * reads it back when the primary button is clicked, opens ChallengeActivity for it, then dismisses
 * itself.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.challenges.ChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.gratification.ChallengeCompletedDialogFragment

/**
 * Bundle key for the challenge name; the fragment's constructor writes it and the click handler
 * reads it.
 */
private const val CHALLENGE_NAME = "CHALLENGE_NAME"

/**
 * Both callbacks default to no-ops, and the secondary button also calls onDismissRequest, so
 * closing the popup and choosing "maybe later" take the same path.
 */
@Composable
fun ChallengeFailedPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    ChallengeStateChangePopup(
        title = stringResource(R.string.popup_title_failed_challenge),
        description = stringResource(R.string.popup_message_failed_challenge),
        buttonTitle = stringResource(
            R.string.button_title_challenge_join_again
        ),
        secondaryButtonTitle = stringResource(
            R.string.popup_button_title_failed_challenge_maybe_later
        ),
        onDismissRequest = onDismissRequest,
        onPrimaryButtonClicked = onButtonClicked,
        onSecondaryButtonClicked = onDismissRequest
    )
}

/**
 * The Popup telling the user his challenge failed
 *  (very similar to [ChallengeCompletedDialogFragment])
 */
class ChallengeFailedPopupDialogFragment constructor() : ChallengeCompletedDialogFragment() {

    /**
     * The name goes into arguments instead of a field because Android recreates fragments through
     * the no-argument constructor and restores their arguments, so the name survives recreation.
     */
    constructor(challengeName: ChallengeName) : this() {
        arguments = Bundle().apply {
            putParcelable(CHALLENGE_NAME, challengeName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The name is read only on click, and `!!` throws if the arguments lack it; only
                // the constructor taking a name puts it there.
                ChallengeStateChangePopup(
                    title = stringResource(R.string.popup_title_failed_challenge),
                    description = stringResource(R.string.popup_message_failed_challenge),
                    buttonTitle = stringResource(
                        R.string.button_title_challenge_join_again
                    ),
                    secondaryButtonTitle = stringResource(
                        R.string.popup_button_title_failed_challenge_maybe_later
                    ),
                    onDismissRequest = { dismiss() },
                    onPrimaryButtonClicked = {
                        onJoinAgainButtonClicked(
                            requireArguments().getParcelable(CHALLENGE_NAME)!!
                        )
                    },
                    onSecondaryButtonClicked = { dismiss() }
                )
            }
        }
    }

    /**
     * The analytics origin is a fixed label for this popup, and dismiss runs only after the
     * challenge screen has been started.
     */
    private fun onJoinAgainButtonClicked(challengeName: ChallengeName) {
        ChallengeActivity.start(
            context = requireContext(),
            challengeName = challengeName,
            origin = EventOrigin.button("Join again @ Failed challenge popup")
        )
        dismiss()
    }
}

/**
 * Design-time preview with no-op callbacks, so it needs neither a fragment nor arguments.
 */
@Preview
@Composable
private fun GetStartedCompletedPopupPreview() {
    ChallengeStateChangePopup(
        title = stringResource(R.string.popup_title_failed_challenge),
        description = stringResource(R.string.popup_message_failed_challenge),
        buttonTitle = stringResource(
            R.string.button_title_challenge_join_again
        ),
        secondaryButtonTitle = stringResource(
            R.string.popup_button_title_failed_challenge_maybe_later
        ),
        onDismissRequest = {},
        onPrimaryButtonClicked = {},
        onSecondaryButtonClicked = {}
    )
}
