/*
 * Shows a celebratory popup for meeting or exceeding a protein target, with text and an animation
 * picked at random from a per-country set of variants. getRandomizedProteinsOnPointPopupData reads
 * the current country variant and draws a random number. It then bundles the matching string
 * resources, an optional info box and an illustration lambda into a
 * GratificationPopupRandomizedData. ProteinsOnPointGratificationPopup takes that bundle plus two
 * callbacks and forwards them to GratificationPopup. The data has to be built inside composition
 * because its text comes from stringResource, and the preview shows the two functions used
 * together.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.random.Random
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.animations.ClappingHandsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.MeasuringTapeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ProteinsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.SparklesGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

/**
 * The popup chooses nothing itself, so the variant on screen is whatever popupData the caller
 * passes in. Both callbacks default to no-ops, so a caller may leave either one out.
 */
@Composable
fun ProteinsOnPointGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData
) {
    // Each field of popupData maps one-to-one onto a GratificationPopup parameter. A new field
    // added to GratificationPopupRandomizedData has to be passed along here as well, or this popup
    // will not forward it.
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

@Composable
internal fun getRandomizedProteinsOnPointPopupData(): GratificationPopupRandomizedData =
    when (CountryVariants.currentVariant.country) {
        // nextInt(0, 4) leaves out the upper bound and returns 0 to 3. A draw of 1, 2 or 3 picks
        // the matching numbered variant and 0 falls into else, so each of the four Swedish
        // variants has a one-in-four chance.
        Country.SWEDEN ->
            when (Random.nextInt(0, 4)) {
                // Swedish variant 1 pairs the variant_1 strings, info box included, with the
                // proteins animation.
                1 ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title_variant_1
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description_variant_1
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title_variant_1
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body_variant_1
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins_variant_1
                        ),
                        illustration = { ProteinsGratificationAnimation() }
                    )

                // This is the only Swedish variant with no info box: infoBoxData is null, while
                // the title, description and button still use the variant_2 strings.
                2 ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title_variant_2
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description_variant_2
                        ),
                        infoBoxData = null,
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins_variant_2
                        ),
                        illustration = { ThumbUpGratificationAnimation() }
                    )

                // Variant 3 uses the variant_3 strings with an info box and the measuring-tape
                // animation. Norway has no matching case because its draw never reaches 3.
                3 ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title_variant_3
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description_variant_3
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title_variant_3
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body_variant_3
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins_variant_3
                        ),
                        illustration = { MeasuringTapeGratificationAnimation() }
                    )

                else ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins
                        ),
                        illustration = { SparklesGratificationAnimation() }
                    )
            }

        // Here nextInt(0, 3) returns 0 to 2, so Norway has three variants at one in three each.
        // For example, a draw of 2 selects the clapping-hands variant and a draw of 0 lands in
        // else. That else branch is the same as Sweden's default: the unnumbered strings with the
        // sparkles animation.
        Country.NORWAY ->
            when (Random.nextInt(0, 3)) {
                // This case uses the same variant_1 string resources as Sweden's case 1 but shows
                // the thumb-up animation instead of the proteins one. The illustration therefore
                // differs by country even where the text IDs match.
                1 ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title_variant_1
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description_variant_1
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title_variant_1
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body_variant_1
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins_variant_1
                        ),
                        illustration = { ThumbUpGratificationAnimation() }
                    )

                // Unlike Sweden's variant 2, this one has an info box built from the variant_2
                // info box strings, shown with the clapping-hands animation.
                2 ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title_variant_2
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description_variant_2
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title_variant_2
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body_variant_2
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins_variant_2
                        ),
                        illustration = { ClappingHandsGratificationAnimation() }
                    )

                else ->
                    GratificationPopupRandomizedData(
                        title = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_title
                        ),
                        description = stringResource(
                            R.string.label_gratification_match_or_exceed_proteins_description
                        ),
                        infoBoxData = GratificationPopupInfoBoxData(
                            title = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_title
                            ),
                            body = stringResource(
                                R.string.label_gratification_match_or_exceed_proteins_infobox_body
                            )
                        ),
                        buttonTitle = stringResource(
                            R.string.button_title_gratification_match_or_exceed_proteins
                        ),
                        illustration = { SparklesGratificationAnimation() }
                    )
            }
    }

/**
 * The preview is private and renders the popup with the default no-op callbacks, so its buttons
 * and dismissal do nothing.
 */
@Preview
@Composable
private fun ProteinsOnPointGratificationPreview() {
    // The popup data comes from a fresh random draw under the current CountryVariants setting, so
    // the variant shown can change from one preview render to the next.
    ProteinsOnPointGratificationPopup(popupData = getRandomizedProteinsOnPointPopupData())
}
