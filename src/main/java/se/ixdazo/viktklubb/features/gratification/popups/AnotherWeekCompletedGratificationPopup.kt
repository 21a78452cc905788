/*
 * Shows a gratification popup whose title, info box, button text and animation are picked at
 * random from three variants. getRandomizedAnotherWeekCompletedPopupData chooses a variant from
 * the current country variant and resolves its strings and illustration into a
 * GratificationPopupRandomizedData. AnotherWeekCompletedGratificationPopup then hands that data,
 * plus a description from the caller, to GratificationPopup. The chooser reads string resources
 * with stringResource, so it has to run inside composition, which is how the previews call it.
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
import se.ixdazo.viktklubb.features.gratification.animations.PartyConeGratificationAnimation
import se.ixdazo.viktklubb.features.gratification.animations.ThumbUpGratificationAnimation

/**
 * The description is kept apart from the randomized data, so one variant can go with a text for
 * this week, the last week or an earlier week, as the previews show. Both callbacks default to
 * doing nothing.
 */
@Composable
fun AnotherWeekCompletedGratificationPopup(
    description: String,
    onButtonClicked: () -> Unit = { },
    onDismissRequest: () -> Unit = { },
    popupData: GratificationPopupRandomizedData
) {
    GratificationPopup(
        illustration = popupData.illustration,
        title = popupData.title,
        description = description,
        buttonTitle = popupData.buttonTitle,
        infoBoxData = popupData.infoBoxData,
        onDismissRequest = onDismissRequest,
        onButtonClicked = onButtonClicked
    )
}

/**
 * A new variant is drawn on every call, so two calls can return different titles and animations.
 * Callers keep the result if the popup must stay the same across recompositions.
 */
@Composable
internal fun getRandomizedAnotherWeekCompletedPopupData(): GratificationPopupRandomizedData {
    val country = CountryVariants.currentVariant.country
    // This when has no else branch, so it must name every Country entry; adding an entry stops it
    // from compiling until that entry gets a range here.
    val variant = when (country) {
        // The upper bound is exclusive, so this gives 0, 1 or 2, each with the same odds.
        Country.SWEDEN -> Random.nextInt(0, 3)
        Country.NORWAY -> Random.nextInt(0, 3)
    }
    // Only 0 and 1 are matched directly, so the value 2 falls through to the else branch.
    return when (variant) {
        0 -> GratificationPopupRandomizedData(
            title = stringResource(id = R.string.label_gratification_recurring_week_completed_title),
            infoBoxData = GratificationPopupInfoBoxData(
                title = stringResource(R.string.label_gratification_recurring_week_completed_infobox_title),
                body = stringResource(id = R.string.label_gratification_recurring_week_completed_infobox_body)
            ),
            illustration = { ClappingHandsGratificationAnimation() },
            buttonTitle = stringResource(id = R.string.button_title_gratification_recurring_week_completed)
        )

        1 -> GratificationPopupRandomizedData(
            title = stringResource(id = R.string.label_gratification_recurring_week_completed_title_variant_1),
            infoBoxData = GratificationPopupInfoBoxData(
                title = stringResource(R.string.label_gratification_recurring_week_completed_infobox_title_variant_1),
                body = stringResource(id = R.string.label_gratification_recurring_week_completed_infobox_body_variant_1)
            ),
            illustration = { ThumbUpGratificationAnimation() },
            buttonTitle = stringResource(id = R.string.button_title_gratification_recurring_week_completed_variant_1)
        )

        else -> GratificationPopupRandomizedData(
            title = stringResource(id = R.string.label_gratification_recurring_week_completed_title_variant_2),
            infoBoxData = GratificationPopupInfoBoxData(
                // Only the Norwegian variant shows an info box title here
                title = if (country == Country.NORWAY) {
                    stringResource(R.string.label_gratification_recurring_week_completed_infobox_title_variant_2)
                } else {
                    null
                },
                body = stringResource(id = R.string.label_gratification_recurring_week_completed_infobox_body_variant_2)
            ),
            buttonTitle = stringResource(id = R.string.button_title_gratification_recurring_week_completed_variant_2),
            illustration = { PartyConeGratificationAnimation() }
        )
    }
}

/**
 * The "4" fills the count placeholder. Because each preview calls the random chooser, a preview
 * can show a different variant each time it renders.
 */
@Composable
@Preview
private fun AnotherWeekCompletedThisWeekGratificationPreview() {
    AnotherWeekCompletedGratificationPopup(
        description = stringResource(R.string.label_gratification_recurring_week_completed_description, "4"),
        popupData = getRandomizedAnotherWeekCompletedPopupData()
    )
}

@Composable
@Preview
private fun AnotherWeekCompletedLastWeekGratificationPreview() {
    AnotherWeekCompletedGratificationPopup(
        description = stringResource(R.string.label_gratification_recurring_previous_week_completed_description, "4"),
        popupData = getRandomizedAnotherWeekCompletedPopupData()
    )
}

@Composable
@Preview
private fun AnotherWeekCompletedFurtherWeekGratificationPreview() {
    // This text takes a second argument, the week's date range, after the count.
    AnotherWeekCompletedGratificationPopup(
        description = stringResource(R.string.label_gratification_recurring_earlier_week_completed_description, "4", "11 - 17 September"),
        popupData = getRandomizedAnotherWeekCompletedPopupData()
    )
}

private const val GRATIFICATION_KEY = "GRATIFICATION_KEY"
