/*
 * Shows the completion popup for the get-started challenge by passing three string resources and
 * the caller's two callbacks to ChallengeStateChangePopup, with both callbacks defaulting to
 * no-ops so the preview can call it without arguments.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun GetStartedCompletedPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // The first positional argument is an empty lambda, so that slot does nothing for this popup.
    ChallengeStateChangePopup(
        {},
        title = stringResource(R.string.label_get_started_challenge_complete_title),
        description = stringResource(R.string.label_get_started_challenge_complete_body),
        buttonTitle = stringResource(R.string.button_title_get_started_challenge_complete),
        onPrimaryButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest,
    )
}

@Preview
@Composable
private fun GetStartedCompletedPopupPreview() {
    GetStartedCompletedPopup()
}
