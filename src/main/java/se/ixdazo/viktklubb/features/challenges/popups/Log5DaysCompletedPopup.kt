/*
 * Shows the popup for the completed five-day food-logging challenge by passing three string
 * resources and the caller's callbacks to ChallengeStateChangePopup, in the same way as the
 * get-started popup.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun Log5DaysCompletedPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // The leading empty lambda fills ChallengeStateChangePopup's first parameter with a no-op.
    ChallengeStateChangePopup(
        {},
        title = stringResource(R.string.popup_title_completed_challenge),
        description = stringResource(R.string.popup_message_5_days_food_logging_challenge_completed),
        buttonTitle = stringResource(R.string.popup_button_title_challenge_completed),
        onPrimaryButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest,
    )
}

private const val USER_CHALLENGE_ID_KEY = "USER_CHALLENGE_ID_KEY"

/**
 * Top-level private functions are visible only within their own file, so this name does not clash
 * with the identically named preview in the get-started popup file.
 */
@Preview
@Composable
private fun GetStartedCompletedPopupPreview() {
    Log5DaysCompletedPopup()
}
