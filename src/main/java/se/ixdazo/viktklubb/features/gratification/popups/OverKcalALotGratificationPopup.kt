/*
 * Builds the over-kcal gratification popup by handing the shared GratificationPopup a placeholder
 * illustration, fixed string resources and an info box. The caller's two callbacks are passed
 * through unchanged.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

/**
 * Both callbacks default to no-ops, so the popup can be rendered without a host fragment, as the
 * preview below does.
 */
@Composable
fun OverKcalALotGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    GratificationPopup(
        illustration = gratificationGraphicPlaceholder(),
        title = stringResource(R.string.label_gratification_exceed_kcal_intake_title),
        description = stringResource(R.string.label_gratification_exceed_kcal_intake_description),
        buttonTitle = stringResource(R.string.button_title_gratification_exceed_kcal_intake),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest,
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(R.string.label_gratification_exceed_kcal_intake_infobox_title),
            body = stringResource(R.string.label_gratification_exceed_kcal_intake_infobox_body),
        )
    )
}

/**
 * Renders with the default no-op callbacks, so clicks and dismiss requests do nothing in the
 * preview.
 */
@Preview(name = "OverKcalALotGratificationPopup")
@Composable
private fun OverKcalALotGratificationPreview() {
    OverKcalALotGratificationPopup()
}
