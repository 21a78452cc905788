/*
 * Builds the content for the popup shown when a logged weight is lower than before. The
 * randomizing builder picks one of three variants, each with an illustration, a title containing
 * the formatted amount, a description, a button title and, except for the third variant outside
 * Norway, an info box. The popup composable forwards every field and both callbacks unchanged to
 * GratificationPopup. Because the builder reads string and drawable resources, it must run inside
 * a composition.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.utils.NumberFormatter

/**
 * Holds no randomness itself, so the variant stays fixed for as long as the caller passes the same
 * popupData.
 */
@Composable
fun LoggedWeightLowerThanPreviouslyGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData
) {
    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = popupData.description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest
    )
}

@Composable
internal fun getRandomizedLoggedWeightLowerThanPreviouslyPopupData(weightLost: Float): GratificationPopupRandomizedData {
    // Assigned exactly once, in whichever branch of the when below runs.
    val variant: GratificationPopupRandomizedData

    val country = CountryVariants.currentVariant.country
    // This when has no else, so it must list every Country. Both countries draw from 0 until 3,
    // which gives 0, 1 or 2 with equal odds.
    val randomValue = when (country) {
        Country.SWEDEN -> Random.nextInt(0, 3)
        Country.NORWAY -> Random.nextInt(0, 3)
    }

    // randomValue is only ever 0, 1 or 2, so the else branch handles only 2.
    when (randomValue) {
        0 -> {
            // All three variants share the same title string and the same formatted amount. Only
            // the illustration, description, info box and button text differ between them.
            variant = GratificationPopupRandomizedData(
                illustration = {
                    Image(painter = painterResource(id = R.drawable.img_bowling_pins), contentDescription = null)
                },
                title = stringResource(
                    id = R.string.label_gratification_weight_logged_lower_title,
                    NumberFormatter().formatNumber(weightLost, 1)
                ),
                description = stringResource(id = R.string.label_gratification_weight_logged_lower_description),
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_title),
                    body = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_body)
                ),
                buttonTitle = stringResource(id = R.string.button_title_gratification_weight_logged_lower)
            )
        }

        1 -> {
            variant = GratificationPopupRandomizedData(
                illustration = {
                    Image(painter = painterResource(id = R.drawable.img_trophies), contentDescription = null)
                },
                title = stringResource(
                    id = R.string.label_gratification_weight_logged_lower_title,
                    NumberFormatter().formatNumber(weightLost, 1)
                ),
                description = stringResource(id = R.string.label_gratification_weight_logged_lower_description_variant_1),
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_title_variant_1),
                    body = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_body_variant_1)
                ),
                buttonTitle = stringResource(id = R.string.button_title_gratification_weight_logged_lower_variant_1)
            )
        }

        else -> {
            variant = GratificationPopupRandomizedData(
                illustration = {
                    Image(painter = painterResource(id = R.drawable.img_two_thumbs_up), contentDescription = null)
                },
                title = stringResource(
                    id = R.string.label_gratification_weight_logged_lower_title,
                    NumberFormatter().formatNumber(weightLost, 1)
                ),
                description = stringResource(id = R.string.label_gratification_weight_logged_lower_description_variant_2),
                infoBoxData = if (country == Country.NORWAY)
                    GratificationPopupInfoBoxData(
                        title = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_title_variant_2),
                        body = stringResource(id = R.string.label_gratification_weight_logged_lower_infobox_body_variant_2)
                    ) else null,
                buttonTitle = stringResource(id = R.string.button_title_gratification_weight_logged_lower_variant_2)
            )
        }
    }
    return variant
}

@Preview
@Composable
private fun LoggedWeightLowerThanPreviouslyGratificationPreview() {
    // The builder draws again on each render, so the preview may show any of the three variants
    // for 0.9.
    val popupData = getRandomizedLoggedWeightLowerThanPreviouslyPopupData(weightLost = 0.9f)
    LoggedWeightLowerThanPreviouslyGratificationPopup(
        popupData = popupData
    )
}

/**
 * Shared by the fragment's putFloat and getFloat calls, so both must use this same constant.
 */
internal const val WEIGHT_LOST_KEY = "WEIGHT_LOST_KEY"
