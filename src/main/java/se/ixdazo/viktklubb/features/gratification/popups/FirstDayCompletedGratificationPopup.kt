/*
 * Fills the shared GratificationPopup layout with the first-day-completed texts and the thumbs-up
 * animation.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

/**
 * Both callbacks default to doing nothing, so the popup can be drawn with no arguments; the dialog
 * fragment passes dismiss() for both.
 */
@Composable
fun FirstDayCompletedGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    GratificationPopup(
        illustration = { ThumbUpGratificationAnimation() },
        title = stringResource(R.string.label_gratification_first_day_completed_title),
        description = stringResource(R.string.label_gratification_first_day_completed_description),
        buttonTitle = stringResource(R.string.button_title_gratification_first_day_completed),
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked,
    )
}
