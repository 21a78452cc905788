/*
 * Shows the popup praising the user for logging their waist measurement after a break. It fills
 * the shared GratificationPopup with this case's title, description, info box and button text, all
 * taken from string resources.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun LoggedWaistAfterBreakGratificationPopup(onButtonClicked: () -> Unit = {}, onDismissRequest: () -> Unit = {}) {
    GratificationPopup(
        {},
        title = stringResource(id = R.string.label_gratification_waist_logged_after_break_title),
        description = stringResource(id = R.string.label_gratification_waist_logged_after_break_description),
        infoBoxData = GratificationPopupInfoBoxData(
            stringResource(id = R.string.label_gratification_waist_logged_after_break_infobox_title),
            stringResource(id = R.string.label_gratification_waist_logged_after_break_infobox_body)
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_waist_logged_after_break),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Preview
@Composable
private fun LoggedWaistAfterBreakGratificationPreview() {
    LoggedWaistAfterBreakGratificationPopup()
}
