/*
 * Fills the shared GratificationPopup with the first-program-month title, description, info box
 * and button label, all read from string resources during composition. Button clicks and dismiss
 * requests go straight to the caller's lambdas. These default to no-ops, so the preview at the end
 * can render the popup without arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun FirstMonthOfProgramGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // The leading positional argument is an empty lambda, so that callback does nothing here.
    GratificationPopup(
        {},
        title = stringResource(id = R.string.label_gratification_first_program_month_title),
        description = stringResource(id = R.string.label_gratification_first_program_month_description),
        infoBoxData = GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_first_program_month_infobox_title),
            body = stringResource(id = R.string.label_gratification_first_program_month_infobox_body)
        ),
        buttonTitle = stringResource(id = R.string.button_title_gratification_program_month),
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Preview(showSystemUi = true)
@Composable
private fun FirstMonthOfProgramGratificationPreview() {
    FirstMonthOfProgramGratificationPopup()
}
