/*
 * Renders weekly-menu days that have no regular menu as cards: a full card with a cropped banner
 * image over a translucent caption, a compact one-row variant with a rounded thumbnail, and a
 * fasting-day panel with three illustrated buttons. The two image-and-text cards share private
 * lookups that turn an ExcludedMenuDayReason into a drawable and into title and body strings, so
 * both variants show the same wording for a given reason. The fasting panel takes no reason. It
 * shows FastingDayHeader with the caller's kcal text and hands button clicks to the given
 * WeeklyMenuContentActionsListener. The previews at the end render each card for each branch of
 * those lookups.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.IllustratedButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.FastingDayHeader
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuContentActionsListener
import se.ixdazo.viktklubb.features.weeklymenu.model.ExcludedMenuDayReason

/**
 * Full-width card with zero elevation. A null type, which is also the default, falls through every
 * lookup to the generic empty-day image and texts.
 */
@Composable
fun SpecialDayCard(type: ExcludedMenuDayReason? = null) {
    Card(
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        elevation = Dimens.cardZeroElevation,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Works out to 144 - 8.64 = 135.36 dp. Because of ContentScale.Crop, the image fills
            // that whole box and any part that does not match its aspect ratio is trimmed.
            val height = (144.0 - 144.0 * 0.06).dp
            Image(
                painter = painterResource(id = getSpecialDayImageResId(type)),
                contentDescription = null,
                modifier = Modifier
                    .height(height)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            // The caption sits under the image on a translucent background, drawn over the Card's
            // own surface.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Colors.backgroundLightTranslucent()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, true) makes this column take all the row width that is left. Padding
                // is set only on top, start and bottom, so the text can reach the right edge. The
                // top value is 12 - 0.72 = 11.28 dp.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(
                            top = (12.0 - 0.06 * 12.0).dp,
                            start = Spacing.large,
                            bottom = Spacing.large
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is capped at two lines with an ellipsis. The body below has no
                    // line limit, so the card grows taller with the length of the message.
                    Text(
                        style = ThemeTextStyle.Title18(),
                        text = stringResource(id = getSpecialDayCardTitleResId(type)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Text(
                        style = ThemeTextStyle.Text14Regular(),
                        text = stringResource(id = getSpecialDayCardBodyResId(type)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.small)
                    )
                }
            }
        }
    }
}

/**
 * All four lookups follow one pattern. They return specific resources only for XMAS and
 * CONSTITUTION_DAY, and the else branch covers null and every other reason value. To add a reason,
 * give it a branch in each of them, or it shows the generic content.
 */
private fun getSpecialDayImageResId(type: ExcludedMenuDayReason? = null): Int {
    return when (type) {
        ExcludedMenuDayReason.XMAS -> R.drawable.menu_christmas_norway
        ExcludedMenuDayReason.CONSTITUTION_DAY -> R.drawable.placeholder_norway_constitution_day
        else -> R.drawable.placeholder_menu_empty
    }
}

/**
 * Thumbnail counterpart of getSpecialDayImageResId. It uses the same branches, so the compact card
 * shows the same reason's picture as the full card.
 */
private fun getSpecialDayCompactImageResId(type: ExcludedMenuDayReason? = null): Int {
    return when (type) {
        ExcludedMenuDayReason.XMAS -> R.drawable.menu_christmas_norway_thumb
        ExcludedMenuDayReason.CONSTITUTION_DAY -> R.drawable.placeholder_norway_constitution_day_thumbnail
        else -> R.drawable.placeholder_menu_empty_thumbnail
    }
}

/**
 * Title strings are shared by both card variants. The full card allows them two lines and the
 * compact card one.
 */
private fun getSpecialDayCardTitleResId(type: ExcludedMenuDayReason? = null): Int{
    return when (type) {
        ExcludedMenuDayReason.XMAS -> R.string.label_xmas_day_title
        ExcludedMenuDayReason.CONSTITUTION_DAY -> R.string.label_constitution_day_title
        else -> R.string.label_generic_empty_day_title
    }
}

/**
 * Body strings are shared by both card variants and are not truncated in either.
 */
private fun getSpecialDayCardBodyResId(type: ExcludedMenuDayReason? = null): Int {
    return when (type) {
        ExcludedMenuDayReason.XMAS -> R.string.label_xmas_day_message
        ExcludedMenuDayReason.CONSTITUTION_DAY -> R.string.label_constitution_day_message
        else -> R.string.label_generic_empty_day_message
    }
}
/**
 * One-row card whose height is fixed by Dimens.compactResultItemHeight. Unlike the full card, it
 * sets the translucent colour as the Card background itself, not on an inner row.
 */
@Composable
fun CompactSpecialDayCard(type: ExcludedMenuDayReason? = null) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius16),
        backgroundColor = Colors.backgroundLightTranslucent(),
        elevation = Dimens.cardZeroElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.compactResultItemHeight)
                .padding(start = Spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The size works out to 50 - 3 = 47 dp. clip gives the cropped thumbnail its rounded
            // corners.
            Image(
                painter = painterResource(id = getSpecialDayCompactImageResId(type)),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.resultItemImageCornerRadius))
                    .size((50.0 - 0.06 * 50.0).dp),
                contentScale = ContentScale.Crop,
            )
            // Gap between the thumbnail and the text column. The row's own start padding handles
            // the left edge.
            LargeSpacingBox()
            // This column takes the remaining width, and its small end padding keeps text off the
            // card's right edge.
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = Spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = getSpecialDayCardTitleResId(type)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTextStyle.Title18(),
                )
                // The body uses Text14Medium here, while the full card uses Text14Regular.
                Text(
                    text = stringResource(id = getSpecialDayCardBodyResId(type)),
                    modifier = Modifier
                        .padding(top = Spacing.tiny),
                    style = ThemeTextStyle.Text14Medium(),
                )
            }
        }
    }
}

/**
 * The header comes first, then a rounded panel. clip must come before background in the modifier
 * chain, or the solid background would be painted with square corners outside the rounded shape.
 */
@Composable
fun FastingSpecialDayCard(kcalText: String, actionsListener: WeeklyMenuContentActionsListener) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FastingDayHeader(kcalText)
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius20))
                .background(Colors.backgroundLightSolid()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The first button passes the listener's on52TipsClicked value itself as the callback.
            // The other two wrap a call to the listener's function in a new lambda.
            IllustratedButton(
                title = stringResource(id = R.string.button_title_menu_52_tips),
                illustrationResId = R.drawable.ic_idea_bulb_24dp,
                onClicked = actionsListener.on52TipsClicked,
            )
            // Dividers go only between buttons, so none follows the last one.
            Divider()
            IllustratedButton(
                title = stringResource(id = R.string.button_title_menu_52_recommended_recipes),
                illustrationResId = R.drawable.ic_recipe_24dp,
                onClicked = { actionsListener.on52RecommendedRecipesClicked() },
            )
            Divider()
            // The number 150 is passed as a format argument that stringResource substitutes into
            // the string.
            IllustratedButton(
                title = stringResource(id = R.string.button_title_menu_52_snack_recipes, 150),
                illustrationResId = R.drawable.ic_meal_bowl_24dp,
                onClicked = { actionsListener.on52SnackRecipesClicked() },
            )
        }
    }
}

/**
 * Each preview exercises one branch of the lookups: XMAS, CONSTITUTION_DAY, and the default null
 * case.
 */
@Preview
@Composable
private fun ChristmasCardPreview() {
    SpecialDayCard(type = ExcludedMenuDayReason.XMAS)
}

@Preview
@Composable
private fun ConstitutionDayCardPreview() {
    SpecialDayCard(type = ExcludedMenuDayReason.CONSTITUTION_DAY)
}

@Preview
@Composable
private fun EmptyCardPreview() {
    SpecialDayCard()
}

/**
 * The compact previews mirror the full-card ones, one per branch, so the two variants can be
 * compared side by side.
 */
@Preview
@Composable
private fun CompactChristmasCardPreview() {
    CompactSpecialDayCard(type = ExcludedMenuDayReason.XMAS)
}

@Preview
@Composable
private fun CompactConstitutionDayCardPreview() {
    CompactSpecialDayCard(type = ExcludedMenuDayReason.CONSTITUTION_DAY)
}

@Preview
@Composable
private fun CompactEmptyCardPreview() {
    CompactSpecialDayCard()
}

/**
 * Uses the listener's PreviewListener and a literal kcal text in place of the values a caller
 * would supply.
 */
@Preview
@Composable
private fun DayRestricted52ContentPreview() {
    FastingSpecialDayCard(kcalText = "500 kcal", actionsListener = WeeklyMenuContentActionsListener.PreviewListener)
}
