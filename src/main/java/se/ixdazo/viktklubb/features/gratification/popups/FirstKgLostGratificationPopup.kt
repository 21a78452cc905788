/*
 * Builds the popup shown after the first kilogram is lost. It reads its texts from string
 * resources and passes them, with a decorative image, to GratificationPopup. The info box depends
 * on the country variant read during composition.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

@Composable
fun FirstKgLostGratificationPopup(onButtonClicked: () -> Unit = {}, onDismissRequest: () -> Unit = {}) {
    val title = stringResource(id = R.string.label_gratification_first_kg_lost_title)
    val description = stringResource(id = R.string.label_gratification_first_kg_lost_description)

    // The info box is only shown for the Norwegian variant
    val dataBox = when (CountryVariants.currentVariant.country) {
        // For every other country dataBox is null, and the info box strings are never looked up.
        Country.NORWAY -> GratificationPopupInfoBoxData(
            title = stringResource(id = R.string.label_gratification_first_kg_lost_infobox_title),
            body = stringResource(id = R.string.label_gratification_first_kg_lost_infobox_body)
        )
        else -> null
    }

    val buttonTitle = stringResource(id = R.string.button_title_gratification_first_kg_lost)

    // Arguments are positional, so dismiss goes before the button callback. This follows
    // GratificationPopup's parameter order, not this function's.
    GratificationPopup(
        {
            Image(
                painter = painterResource(id = R.drawable.gratification_first_kg_lost),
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
private fun FirstKgLostGratificationPreview() {
    // The preview uses the no-op callbacks, and its info box depends on the current variant.
    FirstKgLostGratificationPopup()
}
// endregion
