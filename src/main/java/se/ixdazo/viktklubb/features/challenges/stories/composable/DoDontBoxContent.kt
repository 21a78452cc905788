/*
 * Draws a rounded, translucent, full-width card telling a story reader to do or avoid something.
 * It shows a header row with an icon and the title, then the body text below it. The card is
 * driven by two inputs: the model's doThis flag picks the icon and its tint, and the screen size
 * preset picks the text styles, the vertical padding and the spacers. Two mock builders supply
 * fixed models for the previews at the end.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.storyIconDo
import se.ixdazo.viktklubb.core.compose.theme.storyIconDont
import se.ixdazo.viktklubb.features.challenges.stories.model.DoDontBoxUIModel

@Composable
fun DoDontBoxContent(uiModel: DoDontBoxUIModel, screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE) {
    // The preset is read once for the styles and padding. Any preset other than LARGE gets the
    // smaller values; for example, SMALL gives Title20, Text16Regular and Spacing.XL.
    val titleStyle = if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Title25() else ThemeTextStyle.Title20()
    val textStyle = if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Text20Regular() else ThemeTextStyle.Text16Regular()
    val verticalPadding = if (screenSizePreset == ScreenSizePreset.LARGE) Spacing.XXL else Spacing.XL
    // Padding sits on the inner Column rather than here, so the rounded background reaches the
    // card's own edges.
    Box(
        modifier = Modifier
            .background(
                color = Colors.backgroundLightTranslucent(),
                shape = RoundedCornerShape(Dimens.cornerRadius20)
            )
            .fillMaxWidth()
    ) {
        // Only the top and bottom padding follow the preset. Start and end stay at Spacing.large
        // for every preset.
        Column(
            modifier = Modifier.padding(
                top = verticalPadding,
                start = Spacing.large,
                end = Spacing.large,
                bottom = verticalPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With doThis true, the card shows the check icon tinted storyIconDo. With false,
                // it shows the minus icon tinted storyIconDont.
                val iconDrawable = if (uiModel.doThis) R.drawable.ic_check_circle_32dp else R.drawable.ic_minus_circle_32dp
                val iconColor = if (uiModel.doThis) Colors.storyIconDo() else Colors.storyIconDont()
                // A null contentDescription marks the icon as decorative for accessibility, so the
                // title text alone carries the meaning.
                Icon(
                    modifier = Modifier.size(Dimens.size32),
                    painter = painterResource(id = iconDrawable),
                    contentDescription = null,
                    tint = iconColor
                )
                // This spacer sets the gap between the icon and the title, using the same
                // LARGE-or-not test as the styles.
                if (screenSizePreset == ScreenSizePreset.LARGE) {
                    LargeSpacingBox()
                } else {
                    SmallSpacingBox()
                }
                Text(
                    text = uiModel.title,
                    style = titleStyle
                )
            }
            // This spacer separates the header row from the body text, with the same size choice
            // as inside the row.
            if (screenSizePreset == ScreenSizePreset.LARGE) {
                LargeSpacingBox()
            } else {
                SmallSpacingBox()
            }
            Text(
                text = uiModel.text,
                style = textStyle,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Both mocks share the same body text and differ only in title and doThis. Their previews
 * therefore differ only in the header.
 */
fun dontBoxDataMock(): DoDontBoxUIModel {
    return DoDontBoxUIModel(
        title = "Don't do this",
        text = "Log all activities that are not part of your daily errands, commute and routines.",
        doThis = false
    )
}

fun doBoxDataMock(): DoDontBoxUIModel {
    return DoDontBoxUIModel(
        title = "Do this",
        text = "Log all activities that are not part of your daily errands, commute and routines.",
        doThis = true
    )
}

/**
 * The three previews cover the do card at the default LARGE preset and at SMALL, and the don't
 * card at LARGE.
 */
@Preview
@Composable
private fun DoBoxPreview() {
    ShipTheme {
        DoDontBoxContent(uiModel = doBoxDataMock())
    }
}

@Preview
@Composable
private fun DoBoxSmallPreview() {
    ShipTheme {
        DoDontBoxContent(uiModel = doBoxDataMock(), screenSizePreset = ScreenSizePreset.SMALL)
    }
}

@Preview
@Composable
private fun DontBoxPreview() {
    ShipTheme {
        DoDontBoxContent(uiModel = dontBoxDataMock())
    }
}
