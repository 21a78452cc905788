/*
 * Shows the popup that congratulates the user on logging exercise for the third time in a week. It
 * fills the shared GratificationPopup with this case's title, description, info box and button
 * text, all read from string resources. Callers pass the button and dismiss handlers, and the
 * preview renders it with the defaults.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun LoggedTrainingThirdTimeThisWeekGratificationPopup(onButtonClicked: () -> Unit = {}, onDismissRequest: () -> Unit = {}) {
    GratificationPopup(
        {},
        title = stringResource(id = R.string.label_gratification_exercise_logged_thrice_in_a_week_title),
        description = stringResource(id = R.string.label_gratification_exercise_logged_thrice_in_a_week_description),
        infoBoxData = GratificationPopupInfoBoxData(
            stringResource(id = R.string.label_gratification_exercise_logged_thrice_in_a_week_infobox_title),
            stringResource(id = R.string.label_gratification_exercise_logged_thrice_in_a_week_infobox_body)
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_exercise_logged_thrice_in_a_week),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun LoggedTrainingThirdTimeThisWeekGratificationPreview() {
    LoggedTrainingThirdTimeThisWeekGratificationPopup()
}
