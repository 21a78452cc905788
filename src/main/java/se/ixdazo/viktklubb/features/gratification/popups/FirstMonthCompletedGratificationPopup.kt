/*
 * Builds the first-month-completed popup by filling GratificationPopup with a drawable
 * illustration and resource strings for the title, description, button label and info box. The two
 * callbacks are passed straight through. Both default to no-ops, so the preview can call the popup
 * without arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R

@Composable
fun FirstMonthCompletedGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    GratificationPopup(
        illustration = {
            Image(
                painter = painterResource(R.drawable.ic_first_month_completed_gratification),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .sizeIn(maxWidth = 180.dp)
                    .fillMaxSize(fraction = 0.6f),
            )
        },
        title = stringResource(R.string.label_gratification_first_month_completed_title),
        description = stringResource(R.string.label_gratification_first_month_completed_description),
        buttonTitle = stringResource(id = R.string.button_title_gratification_first_month_completed),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(R.string.label_gratification_first_month_completed_infobox_title),
            body = stringResource(R.string.label_gratification_first_month_completed_infobox_body)
        ),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked,
    )
}

/**
 * Renders the popup with its default no-op callbacks for the IDE preview only.
 */
@Preview
@Composable
private fun FirstMonthCompletedGratificationPreview() {
    FirstMonthCompletedGratificationPopup()
}
