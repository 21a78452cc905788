/*
 * Builds the "almost next goal" gratification popup. A random pick among three text and animation
 * variants, with some country-specific changes, is packed into a GratificationPopupRandomizedData.
 * The popup composable then forwards each of its fields to GratificationPopup. The data builder
 * has to run inside composition because it reads string resources.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.FireworksGratificationAnimation

@Composable
fun AlmostNextGoalGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData
) {
    // The popup keeps no state of its own: all wording, the info box and the animation come from
    // popupData, and both callbacks default to doing nothing.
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
 * Marked composable because stringResource only works during composition; each call draws a new
 * random variant, so the result depends on when and how often it is called.
 */
@Composable
internal fun getRandomizedAlmostNextGoalPopupData(): GratificationPopupRandomizedData {
    val currentCountry = CountryVariants.currentVariant.country
    // This when expression over Country has no else branch, so every country value needs a branch
    // here. Both countries currently yield 0, 1 or 2 with equal odds; for example, a draw of 2
    // reaches the else branch below.
    val variant = when (currentCountry) {
        Country.SWEDEN -> Random.nextInt(/*from = */ 0, /*until = */ 3)
        Country.NORWAY -> Random.nextInt(/*from = */ 0, /*until = */ 3)
    }
    return when (variant) {
        0 -> {
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_almost_next_pg_title),
                description = stringResource(R.string.label_gratification_almost_next_pg_description),
                infoBoxData = GratificationPopupInfoBoxData(
                    title =
                    stringResource(R.string.label_gratification_almost_next_pg_infobox_title),
                    body = stringResource(R.string.label_gratification_almost_next_pg_infobox_body)
                ),
                buttonTitle = stringResource(R.string.button_title_gratification_almost_next_pg),
                illustration = {
                    if (currentCountry == Country.SWEDEN) {
                        // The illustration is a lambda that captures currentCountry, so this test
                        // runs when the popup draws it: in variant 0, Sweden gets clapping hands
                        // and Norway gets fireworks.
                        ClappingHandsGratificationAnimation()
                    } else {
                        FireworksGratificationAnimation()
                    }
                }
            )
        }
        1 -> {
            // Variant 1 is the same for both countries, always with an info box and fireworks.
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_almost_next_pg_title_variant_1),
                description = stringResource(R.string.label_gratification_almost_next_pg_description_variant_1),
                infoBoxData = GratificationPopupInfoBoxData(
                    title =
                    stringResource(R.string.label_gratification_almost_next_pg_infobox_title_variant_1),
                    body = stringResource(R.string.label_gratification_almost_next_pg_infobox_body_variant_1)
                ),
                buttonTitle =
                stringResource(R.string.button_title_gratification_almost_next_pg_variant_1),
                illustration = { FireworksGratificationAnimation() }
            )
        }
        else -> {
            // The else branch covers variant 2, and any value other than 0 or 1 would land here.
            GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_almost_next_pg_title_variant_2),
                description =
                stringResource(R.string.label_gratification_almost_next_pg_description_variant_2),
                // The info box is only shown in Norway for this variant
                infoBoxData = if (currentCountry == Country.NORWAY) {
                    GratificationPopupInfoBoxData(
                        title =
                        stringResource(R.string.label_gratification_almost_next_pg_infobox_title_variant_2),
                        body = stringResource(R.string.label_gratification_almost_next_pg_infobox_body_variant_2)
                    )
                } else {
                    // Sweden gets null here, which leaves GratificationPopup without info box
                    // data.
                    null
                },
                buttonTitle =
                stringResource(R.string.button_title_gratification_almost_next_pg_variant_2),
                illustration = {
                    if (currentCountry == Country.SWEDEN) {
                        // Variant 2 swaps the animations of variant 0: fireworks for Sweden,
                        // clapping hands otherwise.
                        FireworksGratificationAnimation()
                    } else {
                        ClappingHandsGratificationAnimation()
                    }
                }
            )
        }
    }
}

@Composable
private fun AlmostNextGoalGratificationPreview() {
    // Renders the popup with one random variant and no-op callbacks.
    AlmostNextGoalGratificationPopup(popupData = getRandomizedAlmostNextGoalPopupData())
}
