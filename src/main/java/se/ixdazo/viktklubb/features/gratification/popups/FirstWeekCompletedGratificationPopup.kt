/*
 * Builds the first-week-completed gratification popup by filling the shared GratificationPopup
 * with a cropped illustration, texts and an info box. The caller's daysText is put into both the
 * title and the description format strings. The two callbacks are passed straight through.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R

private const val DAYS_COUNT_KEY = "DAYS_COUNT_KEY"

/**
 * Reads every string from resources, so it must run inside a composition. daysText is the format
 * argument only for the title and description, while the info box and button texts take no
 * argument.
 */
@Composable
fun FirstWeekCompletedGratificationPopup(
    daysText: String,
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // fillMaxSize(0.4f) sizes the image to 40% of the width and height the illustration slot
    // allows. Crop then scales the picture to fill that box, trimming overflow rather than leaving
    // empty bands.
    GratificationPopup(
        illustration = {
            Image(
                modifier = Modifier.fillMaxSize(0.4f),
                painter = painterResource(id = R.drawable.img_gratification_week_completed),
                contentScale = ContentScale.Crop,
                contentDescription = stringResource(id = R.string.accessibility_label_gratification_week_completed_image),
            )
        },
        title = stringResource(id = R.string.label_gratification_first_week_completed_title, daysText),
        description = stringResource(id = R.string.label_gratification_first_week_completed_description, daysText),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_first_week_completed_infobox_title),
            body = stringResource(id = R.string.label_gratification_first_week_completed_infobox_body),
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_first_week_completed),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}

@Preview
@Composable
private fun FirstWeekCompletedPreview() {
    // Passes "4" as daysText, so the title and description render with that number, while both
    // callbacks keep their no-op defaults.
    FirstWeekCompletedGratificationPopup(
        daysText = "4"
    )
}
