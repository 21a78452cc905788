/*
 * Fills the shared GratificationPopup with an image, a title, a description, a button label and an
 * info box, all read from app resources. Both callbacks pass through unchanged.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

/**
 * The image slot lambda is passed by position, ahead of the named arguments.
 */
@Composable
fun Logged20thTrainingGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) = GratificationPopup(
    {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.img_logged_10th_training_run),
            contentDescription = null
        )
    },
    title = stringResource(id = R.string.label_gratification_exercise_logged_20_days_title),
    description = stringResource(id = R.string.label_gratification_exercise_logged_20_days_description),
    buttonTitle = stringResource(id = R.string.button_title_gratification_exercise_logged_20_days),
    infoBoxData = GratificationPopupInfoBoxData(
        title = stringResource(id = R.string.label_gratification_exercise_logged_20_days_infobox_title),
        body = stringResource(id = R.string.label_gratification_exercise_logged_20_days_infobox_body)
    ),
    onDismissRequest = onDismissRequest,
    onButtonClicked = onButtonClicked
)

/**
 * The preview relies on the no-op default callbacks, so tapping in it does nothing.
 */
@Composable
@Preview
private fun Logged20thTrainingGratificationPreview() {
    Logged20thTrainingGratificationPopup()
}
