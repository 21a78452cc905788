/*
 * Renders a quote card for challenge stories: a translucent, rounded box holds a title, the quote
 * text and its author, and a small triangle image sits under the box's right edge. QuoteBoxContent
 * takes all strings from a QuoteBoxUIModel and chooses text sizes from the ScreenSizePreset. The
 * mock model feeds two previews that show the same quote at both presets.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.features.challenges.stories.model.QuoteBoxUIModel

@Composable
fun QuoteBoxContent(
    uiModel: QuoteBoxUIModel,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE
) {
    // Only LARGE gets the bigger title and body styles (25 and 20). Any other preset, such as
    // SMALL, drops to 20 and 16. The author line keeps the same style at every size.
    val titleStyle = if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Title25() else ThemeTextStyle.Title20()
    val textStyle = if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Text20Regular() else ThemeTextStyle.Text16Regular()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box sets no width of its own. Its Text children use fillMaxWidth, so the background
        // spreads to the full column width.
        Box(
            modifier = Modifier
                .background(
                    color = Colors.backgroundLightTranslucent(),
                    shape = RoundedCornerShape(Dimens.cornerRadius20)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The XL vertical and large horizontal padding keep the text inside the rounded
            // corners of the background.
            Column(
                modifier = Modifier.padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    top = Spacing.XL,
                    bottom = Spacing.XL
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.title,
                    style = titleStyle
                )
                LargeSpacingBox()
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "\"" + uiModel.text + "\"",
                    style = textStyle
                )
                LargeSpacingBox()
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "- " + (uiModel.author.toUpperCaseCurrentLocale()),
                    style = ThemeTextStyle.Text14SemiBold()
                )
            }
        }
        // The outer Column adds no spacing, so this Row places the triangle directly under the
        // box. End arrangement pins it to the right edge, where it reads as the bubble's tail.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End
        ) {
            // A null contentDescription marks the triangle as decorative for accessibility
            // services.
            Image(painter = painterResource(id = R.drawable.quote_triangle), contentDescription = null)
        }
    }
}

/**
 * The function is not private, so code outside this file can reuse this sample model.
 */
fun quoteBoxDataMock() = QuoteBoxUIModel(
    title = "Pro tip",
    text = "Walking to work, a brisk stroll or a good sweat at the gym. Everything contributes to keep you healthy.",
    author = "Erik Example, Coach "
)

@Preview
@Composable
private fun ImageQuoteBoxPreview() {
    ShipTheme {
        QuoteBoxContent(
            uiModel = quoteBoxDataMock(),
            screenSizePreset = ScreenSizePreset.LARGE
        )
    }
}

/**
 * Uses the same mock as the LARGE preview, so only the text sizes differ between the two.
 */
@Preview
@Composable
private fun ImageQuoteBoxSmallPreview() {
    ShipTheme {
        QuoteBoxContent(
            uiModel = quoteBoxDataMock(),
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
