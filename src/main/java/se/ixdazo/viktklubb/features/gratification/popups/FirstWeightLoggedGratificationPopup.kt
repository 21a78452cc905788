/*
 * Builds the first-weight-logged popup by filling the shared GratificationPopup with a fixed
 * illustration, title, description, info box and button text, all read from resources. Unlike the
 * week popup, it takes no text argument. Its two callbacks default to no-ops and are forwarded
 * unchanged.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R

@Composable
fun FirstWeightLoggedGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // The image has a null content description, so accessibility services treat it as decorative.
    // With no modifier or content scale, it keeps the default size and scaling.
    GratificationPopup(
        illustration = {
            Image(
                painter = painterResource(id = R.drawable.img_gratification_first_weight_logged),
                contentDescription = null,
            )
        },
        title = stringResource(id = R.string.label_gratification_first_weight_logged_title),
        description = stringResource(id = R.string.label_gratification_first_weight_logged_description),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_first_weight_logged_infobox_title),
            body = stringResource(id = R.string.label_gratification_first_weight_logged_infobox_body),
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_first_weight_logged),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}

@Preview
@Composable
private fun FirstWeightLoggedGratificationPreview() {
    // Uses the default callbacks, so tapping the button or dismissing does nothing in the preview.
    FirstWeightLoggedGratificationPopup()
}
