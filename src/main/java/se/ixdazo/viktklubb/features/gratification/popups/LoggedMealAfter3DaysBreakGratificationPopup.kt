/*
 * Builds a celebratory popup by drawing a random number, mapping it to one of several sets of
 * string resources and animations for the active country, and handing the resulting
 * GratificationPopupRandomizedData to GratificationPopup for display. The draw happens in the data
 * builder, which must run in a composable context because it resolves strings with stringResource.
 * The popup composable only renders what it is given, so callers choose when to build the data and
 * whether to keep it across recompositions.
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
import se.ixdazo.viktklubb.features.gratification.animations.DinnerAndStarsGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.HeartGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

/*
Gratification popup for SE/NO, shown when the user logs a meal after a three day break.
*/

@Composable
fun LoggedMealAfter3DaysBreakGratificationPopup(
    onButtonClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    popupData: GratificationPopupRandomizedData,
) {
    // Every field comes straight from popupData and both callbacks are forwarded unchanged, so
    // this composable holds no state of its own and chooses nothing.
    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = popupData.description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked,
    )
}

// Sweden picks among four variants, Norway among three.
@Composable
internal fun getRandomizedLoggedMealAfter3DaysBreakPopupData(): GratificationPopupRandomizedData {
    // The when below has no else branch and is used as a value, so any new Country entry needs its
    // own branch here before this compiles.
    val country = CountryVariants.currentVariant.country
    val value = when (country) {
        // The upper bound of nextInt is exclusive, so Sweden draws 0 to 3 and Norway draws 0 to 2.
        Country.SWEDEN -> Random.nextInt(0, 4)
        Country.NORWAY -> Random.nextInt(0, 3)
    }
    // Nothing here remembers the draw, so every invocation of this function may return a different
    // variant; a caller that wants a stable popup has to keep the result itself.
    return when (value) {
        // Draw 0 gives both countries the same base strings and the party cone animation.
        0 -> GratificationPopupRandomizedData(
            title = stringResource(R.string.label_gratification_food_logged_after_break_title),
            description = stringResource(R.string.label_gratification_food_logged_after_break_description),
            buttonTitle = stringResource(R.string.button_title_gratification_food_logged_after_break),
            illustration = { PartyConeGratificationAnimation() },
            infoBoxData = GratificationPopupInfoBoxData(
                title = stringResource(R.string.label_gratification_food_logged_after_break_infobox_title),
                body = stringResource(R.string.label_gratification_food_logged_after_break_infobox_body),
            )
        )

        // Here the description depends on the country: Norway gets the variant 1 description,
        // while Sweden gets null and shows none. For example, a Norwegian draw of 1 yields the
        // variant 1 title and description, the variant 1 info box and the heart animation.
        1 -> GratificationPopupRandomizedData(
            title = stringResource(R.string.label_gratification_food_logged_after_break_title_variant_1),
            description = if (country == Country.NORWAY) stringResource(R.string.label_gratification_food_logged_after_break_description_variant_1) else null,
            buttonTitle = stringResource(R.string.button_title_gratification_food_logged_after_break_variant_1),
            illustration = if (country == Country.SWEDEN) {
                { ThumbUpGratificationAnimation() }
            } else {
                { HeartGratificationAnimation() }
            },
            infoBoxData = GratificationPopupInfoBoxData(
                title = stringResource(R.string.label_gratification_food_logged_after_break_infobox_title_variant_1),
                body = stringResource(R.string.label_gratification_food_logged_after_break_infobox_body_variant_1),
            )
        )

        // Both countries share the variant 2 strings here, and only the animation differs:
        // clapping hands for Sweden, thumb up for Norway.
        2 -> GratificationPopupRandomizedData(
            title = stringResource(R.string.label_gratification_food_logged_after_break_title_variant_2),
            description = stringResource(R.string.label_gratification_food_logged_after_break_description_variant_2),
            buttonTitle = stringResource(R.string.button_title_gratification_food_logged_after_break_variant_2),
            illustration = if (country == Country.SWEDEN) {
                { ClappingHandsGratificationAnimation() }
            } else {
                { ThumbUpGratificationAnimation() }
            },
            infoBoxData = GratificationPopupInfoBoxData(
                title = stringResource(R.string.label_gratification_food_logged_after_break_infobox_title_variant_2),
                body = stringResource(R.string.label_gratification_food_logged_after_break_infobox_body_variant_2),
            )
        )

        else -> when (country) {
            // Draw 3 reaches this branch and occurs only for Sweden. It has no description and
            // uses the dinner-and-stars animation with the variant 3 strings.
            Country.SWEDEN -> GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_food_logged_after_break_title_variant_3),
                description = null,
                buttonTitle = stringResource(R.string.button_title_gratification_food_logged_after_break_variant_3),
                illustration = { DinnerAndStarsGratificationAnimation() },
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(R.string.label_gratification_food_logged_after_break_infobox_title_variant_3),
                    body = stringResource(R.string.label_gratification_food_logged_after_break_infobox_body_variant_3),
                )
            )
            Country.NORWAY -> GratificationPopupRandomizedData(
                title = stringResource(R.string.label_gratification_food_logged_after_break_title),
                description = stringResource(R.string.label_gratification_food_logged_after_break_description),
                buttonTitle = stringResource(R.string.button_title_gratification_food_logged_after_break),
                illustration = { PartyConeGratificationAnimation() },
                infoBoxData = GratificationPopupInfoBoxData(
                    title = stringResource(R.string.label_gratification_food_logged_after_break_infobox_title),
                    body = stringResource(R.string.label_gratification_food_logged_after_break_infobox_body),
                )
            )
        }
    }
}

@Preview
@Composable
private fun LoggedMealAfter3DaysBreakGratificationPreview() {
    // The preview runs the randomized builder, so what it shows depends on the current country
    // variant and on that draw.
    LoggedMealAfter3DaysBreakGratificationPopup(popupData = getRandomizedLoggedMealAfter3DaysBreakPopupData())
}
