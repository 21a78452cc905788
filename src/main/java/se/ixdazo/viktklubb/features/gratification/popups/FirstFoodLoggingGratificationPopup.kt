/*
 * Builds the popup shown after the first food logging. It reads the title, description, info box
 * text and button label from string resources and passes them, with a decorative image, to
 * GratificationPopup. Both callbacks default to no-ops, so the preview can call it with no
 * arguments.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R

@Composable
fun FirstFoodLoggingGratificationPopup(onButtonClicked: () -> Unit = {}, onDismissRequest: () -> Unit = {}) {
    val title = stringResource(id = R.string.label_gratification_first_food_logging_title)
    val description = stringResource(id = R.string.label_gratification_first_food_logging_description)

    // The info box is built every time, so this popup never passes a null box.
    val dataBox = GratificationPopupInfoBoxData(
        title = stringResource(id = R.string.label_gratification_first_food_logging_infobox_title),
        body = stringResource(id = R.string.label_gratification_first_food_logging_infobox_body)
    )

    val buttonTitle = stringResource(id = R.string.button_title_gratification_first_food_logging)

    // Arguments are positional, so their order must match GratificationPopup's parameters. The
    // dismiss callback comes before the button callback, the reverse of this function's own
    // parameter order.
    GratificationPopup(
        {
            Image(
                painter = painterResource(id = R.drawable.gratification_first_food_logging),
                contentDescription = null
            )
        },
        title,
        description,
        buttonTitle,
        dataBox,
        onDismissRequest,
        onButtonClicked,
    )
}

// region preview
@Preview
@Composable
private fun FirstFoodLoggingGratificationPreview() {
    FirstFoodLoggingGratificationPopup()
}
// endregion
