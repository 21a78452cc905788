/*
 * Builds a congratulation popup from one of three randomly chosen text and illustration variants,
 * some parts of which differ by country. The drawing function reads the current country, picks a
 * number from 0 to 2 and maps it to string resources, an optional info box and an illustration
 * lambda. It calls stringResource, so it must run inside composition, and it returns new data on
 * every call. The popup composable passes each field of that data unchanged to GratificationPopup.
 * The preview renders the popup in Swedish and Norwegian locales.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.HeartGratificationAnimation

/**
 * popupData has no default, so every caller must supply a drawn variant; the two callbacks default
 * to doing nothing.
 */
@Suppress("DuplicatedCode")
@Composable
fun LoggedWeightAfterBreakGratificationPopup(
    onButtonClicked: (() -> Unit) = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData,
) {

    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = popupData.description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
internal fun getRandomizedLoggedWeightAfterBreakPopupData(): GratificationPopupRandomizedData {
    // The country is read on every call, so a variant drawn later follows whichever country
    // variant is current at that time.
    val currentCountry = CountryVariants.currentVariant.country
    val isNorway = currentCountry == Country.NORWAY

    // This when has no else branch, so it compiles only while SWEDEN and NORWAY are the only
    // Country values. Both branches draw 0, 1 or 2, because the upper bound 3 is exclusive.
    val random = when (currentCountry) {
        Country.SWEDEN -> Random.nextInt(0, 3)
        Country.NORWAY -> Random.nextInt(0, 3)
    }
    // A draw of 1 or 2 selects the numbered variant; a draw of 0 falls to the else branch, which
    // uses the unnumbered resources.
    return when (random) {
        1 -> {

            // In this variant only Norway gets a description, and Sweden gets null. The info box
            // is shown for both countries.
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_weight_logged_after_break_title_variant_1),
                description = if (isNorway) stringResource(R.string.label_gratification_weight_logged_after_break_description_variant_1) else null,
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_title_variant_1),
                    body = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_body_variant_1),
                ),
                buttonTitle = stringResource(R.string.button_title_gratification_weight_logged_after_break_variant_1),
                illustration = { HeartGratificationAnimation() }
            )
        }
        2 -> {
            // In this variant, Sweden gets no info box and the clapping hands animation, while
            // Norway gets an info box and the heart animation.
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_weight_logged_after_break_title_variant_2),
                description = stringResource(R.string.label_gratification_weight_logged_after_break_description_variant_2),
                infoBoxData = when (currentCountry) {
                    Country.SWEDEN -> null
                    Country.NORWAY -> GratificationPopupInfoBoxData(
                        title = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_title_variant_2),
                        body = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_body_variant_2),
                    )
                },
                buttonTitle = stringResource(R.string.button_title_gratification_weight_logged_after_break_variant_2),
                illustration = {
                    if (currentCountry == Country.SWEDEN) {
                        ClappingHandsGratificationAnimation()
                    } else {
                        HeartGratificationAnimation()
                    }
                }
            )
        }
        else -> {
            // The default variant sets every field for both countries and uses the heart
            // animation.
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_weight_logged_after_break_title),
                description = stringResource(R.string.label_gratification_weight_logged_after_break_description),
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_title),
                    body = stringResource(R.string.label_gratification_weight_logged_after_break_infobox_body),
                ),
                buttonTitle = stringResource(R.string.button_title_gratification_weight_logged_after_break),
                illustration = { HeartGratificationAnimation() }
            )
        }
    }
}

@Composable
@Preview(showBackground = true, locale = "sv-rSE", device = Devices.PIXEL_5)
@Preview(locale = "no-rNO", device = Devices.PIXEL_5)
private fun LoggedWeightAfterBreakGratificationPreview() {
    // Each preview composition draws a new random number, so either locale's preview may show any
    // of the three variants.
    LoggedWeightAfterBreakGratificationPopup(popupData = getRandomizedLoggedWeightAfterBreakPopupData())
}
