/*
 * Renders a model's title and body text inside a full-width rounded box, choosing text styles and
 * side padding from two inputs: the model's largeTitle flag and the screen size preset. The styles
 * and padding are settled first as plain values, and the box then lays out an underlined title, a
 * fixed spacer and the body text in one column. One mock model feeds four previews, which cover
 * each pairing of title size and preset.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.stories.model.TextBoxUIModel

@Composable
fun TextBoxContent(
    uiModel: TextBoxUIModel,
    backgroundColor: Color = Colors.backgroundLightTranslucent(),
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE
) {
    // These are declared without values, so each branch below must assign each of them exactly
    // once; the compiler rejects any path that leaves one unset.
    val titleTextStyle: TextStyle
    val textTextStyle: TextStyle
    val horizontalPadding: Dp

    // The flag picks the size tier and the preset picks the step within that tier, and every
    // preset other than LARGE falls to the smaller style. For example, largeTitle true with SMALL
    // gives Title35 over Text20Regular.
    if (uiModel.largeTitle) {
        titleTextStyle =
            when (screenSizePreset) {
                ScreenSizePreset.LARGE -> ThemeTextStyle.Title40()
                else -> ThemeTextStyle.Title35()
            }
        textTextStyle =
            when (screenSizePreset) {
                ScreenSizePreset.LARGE -> ThemeTextStyle.Text25Regular()
                else -> ThemeTextStyle.Text20Regular()
            }
    } else {
        titleTextStyle =
            when (screenSizePreset) {
                ScreenSizePreset.LARGE -> ThemeTextStyle.Title25()
                else -> ThemeTextStyle.Title20()
            }
        textTextStyle =
            when (screenSizePreset) {
                ScreenSizePreset.LARGE -> ThemeTextStyle.Text20Regular()
                else -> ThemeTextStyle.Text16Regular()
            }
    }
    // Padding depends only on the preset and not on the flag, so a large title on a small screen
    // still gets Spacing.large at the sides.
    horizontalPadding =
        when (screenSizePreset) {
            ScreenSizePreset.LARGE -> Spacing.XL
            else -> Spacing.large
        }
    // The rounded background sits on the outer box, which fills the available width, so the colour
    // spans the full width with rounded corners.
    Box(
        modifier =
            Modifier
                .background(backgroundColor, RoundedCornerShape(Dimens.cornerRadius20))
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Top and bottom padding stay at Spacing.XL for every preset, and only the sides shrink.
        Column(
            modifier =
                Modifier.padding(
                    start = horizontalPadding,
                    top = Spacing.XL,
                    end = horizontalPadding,
                    bottom = Spacing.XL,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The model's flag both picks the style above and is passed on here as extraLarge, so
            // the two stay tied to one value.
            UnderlinedTitle(
                text = uiModel.title,
                style = titleTextStyle,
                extraLarge = uiModel.largeTitle,
                modifier = Modifier.fillMaxWidth(),
            )
            LargeSpacingBox()
            Text(
                text = uiModel.text,
                modifier = Modifier.fillMaxWidth(),
                style = textTextStyle,
            )
        }
    }
}

/**
 * This leaves largeTitle at the model's default, and the large-title previews switch it on with
 * copy, which keeps the title and text unchanged.
 */
fun textBoxDataMock() =
    TextBoxUIModel(
        title = "Headline",
        text = "Research shows that people who exercise regularly have better mental " +
                "health and emotional wellbeing, and lower rates of mental illness.",
    )

/**
 * This preview relies on every default: the LARGE preset and the translucent light background.
 */
@Preview
@Composable
private fun TextBoxPreview() {
    ShipTheme {
        TextBoxContent(
            uiModel = textBoxDataMock(),
        )
    }
}

/**
 * SMALL sends each choice to its else branch, so without a large title this shows Title20 over
 * Text16Regular with Spacing.large at the sides.
 */
@Preview
@Composable
private fun TextBoxSmallPreview() {
    ShipTheme {
        TextBoxContent(
            uiModel = textBoxDataMock(),
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}

@Composable
@Preview
private fun TextBoxLargeTitlePreview() {
    ShipTheme {
        TextBoxContent(
            uiModel = textBoxDataMock().copy(
                largeTitle = true
            ),
        )
    }
}

/**
 * This covers the large tier on a small screen: Title35 and Text20Regular with Spacing.large
 * padding.
 */
@Composable
@Preview
private fun TextBoxLargeTitleSmallPreview() {
    ShipTheme {
        TextBoxContent(
            uiModel = textBoxDataMock().copy(
                largeTitle = true
            ),
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
