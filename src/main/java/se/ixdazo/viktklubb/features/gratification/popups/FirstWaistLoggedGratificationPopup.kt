/*
 * Builds the first-waist-logged popup by filling the shared GratificationPopup with this
 * occasion's strings, info box and illustration. The caller's two callbacks are passed through
 * unchanged.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun FirstWaistLoggedGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    GratificationPopup(
        title = stringResource(R.string.label_gratification_first_waist_logged_title),
        description = stringResource(R.string.label_gratification_first_waist_logged_description),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(R.string.label_gratification_first_waist_logged_infobox_title),
            body = stringResource(R.string.label_gratification_first_waist_logged_infobox_body)
        ),
        buttonTitle = stringResource(R.string.button_title_gratification_first_waist_logged),
        illustration = {
            FirstWaistLoggedGratificationPopupContent()
        },
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}

@Preview
@Composable
private fun FirstWaistLoggedGratificationPreview() {
    FirstWaistLoggedGratificationPopup()
}
