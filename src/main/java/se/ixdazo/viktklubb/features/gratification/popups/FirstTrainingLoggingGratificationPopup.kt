/*
 * Fills the shared GratificationPopup with the first-exercise-logged title, description, info box
 * and button label, all taken from string resources. The caller's click and dismiss lambdas are
 * passed through unchanged. Both default to no-ops, which lets the preview and the hosting dialog
 * fragment supply only what they need.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun FirstTrainingLoggingGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // The leading positional argument is an empty lambda, so that callback has no effect here.
    GratificationPopup(
        {},
        title = stringResource(id = R.string.label_gratification_first_exercise_logged_title),
        description = stringResource(id = R.string.label_gratification_first_exercise_logged_description),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_first_exercise_logged_infobox_title),
            body = stringResource(id = R.string.label_gratification_first_exercise_logged_infobox_body)
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_first_exercise_logged),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Preview(showSystemUi = true)
@Composable
private fun FirstTrainingLoggingGratificationPreview() {
    FirstTrainingLoggingGratificationPopup()
}
