/*
 * Builds the popup shown when a lower waist measurement is logged. A random, country-dependent
 * choice picks one of the text variants, and those texts are read from string resources into a
 * GratificationPopupRandomizedData. The popup composable then passes each field of that data on to
 * GratificationPopup. The data builder is itself composable because it reads string resources, so
 * it must be called during composition.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.utils.NumberFormatter

private const val WAIST_LOST_KEY = "WAIST_LOST_KEY"

/**
 * Stateless wrapper. Both callbacks default to no-ops, so if a caller leaves them out, the button
 * and dismissal do nothing.
 */
@Composable
fun LoggedLowerWaistThanBeforeGratificationPopup(
    onButtonClicked: () -> Unit = { },
    onDismissRequest: () -> Unit = { },
    popupData: GratificationPopupRandomizedData
) {
    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = popupData.description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}

/**
 * Each call draws a new random value, so the variant can change across recompositions unless the
 * caller keeps the result. Only variants 1 and 2 use waistLost; they format it to one decimal
 * place and insert it into the title.
 */
@Composable
internal fun getRandomizedLoggedLowerWaistThanBeforePopupData(waistLost: Float): GratificationPopupRandomizedData {
    // Sweden picks one of three variants, Norway always gets the first one
    val variant = when (CountryVariants.currentVariant.country) {
        // The upper bound is exclusive, so this gives 0, 1 or 2 with equal chance.
        Country.SWEDEN -> Random.nextInt(0, 3)
        // The range from 0 to before 1 holds only 0.
        Country.NORWAY -> Random.nextInt(0, 1)
    }
    // Any value other than 0 or 1 falls to the else branch, which is Sweden's third variant. That
    // variant passes null for the info box.
    return when (variant) {
        0 -> GratificationPopupRandomizedData(
            stringResource(R.string.label_gratification_waist_logged_lower_than_previously_title),
            stringResource(R.string.label_gratification_waist_logged_lower_than_previously_description),
            GratificationPopupInfoBoxData(
                stringResource(R.string.label_gratification_waist_logged_lower_than_previously_infobox_title),
                stringResource(R.string.label_gratification_waist_logged_lower_than_previously_infobox_body)
            ),
            stringResource(R.string.button_title_gratification_waist_logged_lower_than_previously),
            { }
        )
        // Unlike variant 0, this title takes the loss as a format argument, formatted with one
        // decimal place requested.
        1 -> GratificationPopupRandomizedData(
            stringResource(
                R.string.label_gratification_waist_logged_lower_title,
                NumberFormatter().formatNumber(waistLost, 1)
            ),
            stringResource(R.string.label_gratification_waist_logged_lower_than_previously_description_variant_1),
            GratificationPopupInfoBoxData(
                stringResource(R.string.label_gratification_waist_logged_lower_than_previously_infobox_title_variant_1),
                stringResource(R.string.label_gratification_waist_logged_lower_than_previously_infobox_body_variant_1)
            ),
            stringResource(R.string.button_title_gratification_waist_logged_lower_than_previously_variant_1),
            { }
        )
        else -> GratificationPopupRandomizedData(
            stringResource(
                R.string.label_gratification_waist_logged_lower_title,
                NumberFormatter().formatNumber(waistLost, 1)
            ),
            stringResource(R.string.label_gratification_waist_logged_lower_than_previously_description_variant_2),
            null,
            stringResource(R.string.button_title_gratification_waist_logged_lower_than_previously_variant_2),
            { }
        )
    }
}

/**
 * Uses a fixed loss of 1f, so the title placeholder has a value whichever variant is drawn.
 */
@Composable
private fun LoggedLowerWaistThanBeforeGratificationPreview() {
    LoggedLowerWaistThanBeforeGratificationPopup(popupData = getRandomizedLoggedLowerWaistThanBeforePopupData(1f))
}
