/*
 * Fills the shared GratificationPopup with the party cone animation and the after-break strings
 * for the title, description, info box and button. It passes both callbacks through unchanged, so
 * the caller decides what closing means.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation

@Composable
fun LoggedTrainingAfterBreakGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // Every text is read with stringResource during composition, so it follows the current locale
    // and configuration.
    GratificationPopup(
        illustration = { PartyConeGratificationAnimation() },
        title = stringResource(R.string.label_gratification_exercise_logged_after_break_title),
        description = stringResource(R.string.label_gratification_exercise_logged_after_break_description),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(R.string.label_gratification_exercise_logged_after_break_infobox_title),
            body = stringResource(R.string.label_gratification_exercise_logged_after_break_infobox_body)
        ),
        buttonTitle = stringResource(R.string.button_title_gratification_exercise_logged_after_break),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked,
    )
}

/**
 * Renders the popup in the IDE preview with no-op callbacks, so pressing anything there does
 * nothing.
 */
@Preview
@Composable
private fun LoggedTrainingAfterBreakGratificationPreview() {
    LoggedTrainingAfterBreakGratificationPopup()
}
