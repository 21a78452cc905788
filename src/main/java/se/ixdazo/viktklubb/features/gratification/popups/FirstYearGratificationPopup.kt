/*
 * Fills the shared GratificationPopup with an illustration and with title, description, button and
 * info box text read from string resources.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R

/**
 * Both callbacks default to empty lambdas, so callers may omit them and nothing happens on click
 * or dismiss.
 */
@Composable
fun FirstYearGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // The image fills the illustration slot and is cropped to keep its aspect ratio. It has no
    // content description, so accessibility services treat it as decorative. All text is resolved
    // with stringResource during composition.
    GratificationPopup(
        illustration = {
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(R.drawable.video_leader),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        },
        title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title),
        description = stringResource(id = R.string.label_gratification_day_in_recommended_kcal_description),
        buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_day_in_recommended_kcal_infobox_title),
            body = stringResource(id = R.string.label_gratification_day_in_recommended_kcal_infobox_body)
        ),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Composable
private fun FirstYearGratificationPreview() {
    FirstYearGratificationPopup()
}
