/*
 * Shows a popup praising a day kept within the recommended kcal, with its content picked at random
 * and adjusted to the current country. getRandomizedDayInRecommendedKcalPopupData reads the
 * country, draws an index, and builds a GratificationPopupRandomizedData holding strings, an
 * optional info box and an illustration lambda. DayInRecommendedKcalGratificationPopup then passes
 * each field of that data unchanged to GratificationPopup, together with the two callbacks. The
 * data function reads string and drawable resources, so it must run inside composition. Each call
 * of it makes a fresh random draw, so the caller decides how long one pick lasts.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.animations.BullsEyeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.DinnerAndStarsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

/**
 * Holds no state of its own: all visible content comes from popupData, and both callbacks default
 * to no-ops so a caller may leave them out.
 */
@Composable
fun DayInRecommendedKcalGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData,
) =
    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = popupData.description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onButtonClicked = onButtonClicked,
        onDismissRequest = onDismissRequest,
    )

/**
 * Any field may differ by country within one index, so a variant number alone does not fix the
 * content; the country check inside each branch does.
 */
@Composable
internal fun getRandomizedDayInRecommendedKcalPopupData(): GratificationPopupRandomizedData {
    // Read once and used both for the draw and inside the illustration lambdas, which capture it,
    // so one call never mixes two countries.
    val country = CountryVariants.currentVariant.country
    // Sweden has one extra variant (index 4)
    val random =
        when (country) {
            // until is exclusive, so Sweden draws 0 to 4 with a 1 in 5 chance each, and Norway
            // draws 0 to 3 with a 1 in 4 chance each.
            Country.SWEDEN -> Random.nextInt(from = 0, until = 5)
            Country.NORWAY -> Random.nextInt(from = 0, until = 4)
        }
    // Example: Norway drawing 2 gets the variant_2 title, description and info box with the
    // dinner-and-stars animation, while Sweden drawing 2 gets the same title and info box, a null
    // description and the thumb-up animation.
    return when (random) {
        0 ->
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title),
                description = stringResource(R.string.label_gratification_day_in_recommended_kcal_description),
                infoBoxData =
                    GratificationPopupInfoBoxData(
                        title = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_title),
                        body = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_body),
                    ),
                buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal),
                illustration = {
                    if (country == Country.SWEDEN) {
                        // The lambda only picks the animation when GratificationPopup invokes it.
                        // Variants 0 and 1 swap the bull's-eye and clapping-hands animations
                        // between the two countries.
                        BullsEyeGratificationAnimation()
                    } else {
                        ClappingHandsGratificationAnimation()
                    }
                },
            )

        1 ->
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title_variant_1),
                description = stringResource(R.string.label_gratification_day_in_recommended_kcal_description_variant_1),
                infoBoxData =
                    if (country == Country.NORWAY) {
                        // Only Norway gets an info box in variant 1. Sweden passes infoBoxData as
                        // null, so the popup receives no box at all rather than an empty one.
                        GratificationPopupInfoBoxData(
                            title = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_title_variant_1),
                            body = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_body_variant_1),
                        )
                    } else {
                        null
                    },
                buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal_variant_1),
                illustration = {
                    if (country == Country.SWEDEN) {
                        ClappingHandsGratificationAnimation()
                    } else {
                        BullsEyeGratificationAnimation()
                    }
                },
            )

        2 ->
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title_variant_2),
                description =
                    if (country == Country.NORWAY) {
                        // In variant 2 it is the description, not the info box, that only Norway
                        // receives.
                        stringResource(R.string.label_gratification_day_in_recommended_kcal_description_variant_2)
                    } else {
                        null
                    },
                infoBoxData =
                    GratificationPopupInfoBoxData(
                        title = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_title_variant_2),
                        body = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_body_variant_2),
                    ),
                buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal_variant_2),
                illustration = {
                    if (country == Country.SWEDEN) {
                        ThumbUpGratificationAnimation()
                    } else {
                        DinnerAndStarsGratificationAnimation()
                    }
                },
            )

        // Both countries show the same static drawable here, with a null contentDescription,
        // unlike the images in the else branch, which supply a described string.
        3 ->
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title_variant_3),
                description = stringResource(R.string.label_gratification_day_in_recommended_kcal_description_variant_3),
                infoBoxData =
                    if (country == Country.NORWAY) {
                        // Same country rule as variant 1: Norway gets a variant_3 info box, Sweden
                        // gets null.
                        GratificationPopupInfoBoxData(
                            title = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_title_variant_3),
                            body = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_body_variant_3),
                        )
                    } else {
                        null
                    },
                buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal_variant_3),
                illustration = {
                    Image(
                        painter = painterResource(R.drawable.gratification_image_variant_3),
                        contentDescription = null,
                    )
                },
            )

        else -> {
            if (country == Country.SWEDEN) {
                // Sweden's fifth variant has no info box and shows a drawable with its own content
                // description.
                GratificationPopupRandomizedData(
                    title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title_variant_4),
                    description = stringResource(R.string.label_gratification_day_in_recommended_kcal_description_variant_4),
                    infoBoxData = null,
                    buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal_variant_4),
                    illustration = {
                        Image(
                            painter = painterResource(R.drawable.gratification_image_variant_4),
                            contentDescription = stringResource(R.string.pop_up_image_variant_4),
                        )
                    },
                )
            } else {
                // Reuses the variant 0 strings and info box but pairs them with a different
                // drawable and description.
                GratificationPopupRandomizedData(
                    title = stringResource(R.string.label_gratification_day_in_recommended_kcal_title),
                    description = stringResource(R.string.label_gratification_day_in_recommended_kcal_description),
                    infoBoxData =
                        GratificationPopupInfoBoxData(
                            title = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_title),
                            body = stringResource(R.string.label_gratification_day_in_recommended_kcal_infobox_body),
                        ),
                    buttonTitle = stringResource(R.string.button_title_gratification_day_in_recommended_kcal),
                    illustration = {
                        Image(
                            painter = painterResource(R.drawable.gratification_image_variant_5),
                            contentDescription = stringResource(R.string.pop_up_image_variant_5),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Calls the data function directly without remember, so each time this composable is composed it
 * may draw a different variant.
 */
@Composable
private fun DayInRecommendedKcalGratificationPreview() {
    DayInRecommendedKcalGratificationPopup(popupData = getRandomizedDayInRecommendedKcalPopupData())
}
