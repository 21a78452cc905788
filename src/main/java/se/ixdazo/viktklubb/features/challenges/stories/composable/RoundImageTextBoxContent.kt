/*
 * Renders a story card in Compose: a circular image centered at the top, overlapping a translucent
 * rounded box that holds a centered title and body text from the UI model. The screen size preset
 * picks the image size, text styles and vertical padding, with LARGE as the default. The outer Box
 * stacks the card column first and the image second, so the image draws on top of the card. The
 * mock builder and the two previews show the same model at each preset.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.stories.model.RoundImageTextBoxUIModel

@Composable
fun RoundImageTextBoxContent(
    uiModel: RoundImageTextBoxUIModel,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
    // Both sizes are even, so the integer halving below is exact: LARGE gives 88 and SMALL gives
    // 80.
    val imageSize =
        if (screenSizePreset == ScreenSizePreset.LARGE) 176 else 160

    val titleStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Title25() else ThemeTextStyle.Title20()
    val textStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) ThemeTextStyle.Text20Regular() else ThemeTextStyle.Text16Regular()

    val verticalPadding =
        if (screenSizePreset == ScreenSizePreset.LARGE) Spacing.XXL else Spacing.XL

    // The card starts below the upper half of the round image, which overlaps it
    val topSpacing = (imageSize / 2 - imageSize / 2 * 0.06).dp

    // Later children of a Box draw above earlier ones, so the image must stay after the card
    // column to overlap it.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With LARGE this is 88 - 5.28 = 82.72dp, exactly half of the drawn 165.44dp image.
            // The card's top edge therefore sits at the image's vertical center.
            Spacer(modifier = Modifier.height(topSpacing))
            // The same topSpacing as inner top padding pushes the text down past the lower half of
            // the image. For LARGE, the text starts 82.72dp plus verticalPadding below the card's
            // top edge.
            Box(
                modifier = Modifier
                    .background(
                        color = Colors.backgroundLightTranslucent(),
                        shape = RoundedCornerShape(Dimens.cornerRadius20)
                    )
                    .padding(top = topSpacing)
            ) {
                Column(
                    modifier = Modifier.padding(
                        vertical = verticalPadding,
                        horizontal = Spacing.large
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = uiModel.title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = titleStyle
                    )
                    // Gives the title and body text their small gap.
                    SmallSpacingBox()
                    Text(
                        text = uiModel.text,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }
        }
        // Aligned to the top of the outer Box, so the image's top edge lines up with the top of
        // the spacer.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Drawn 6% smaller than imageSize: 165.44dp for LARGE and 150.4dp for SMALL. Crop
            // fills the square before the circle clip.
            Image(
                painter = painterResource(id = uiModel.imageResId),
                contentDescription = null,
                modifier = Modifier
                    .size((imageSize - 0.06 * imageSize).dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Sample model shared by both previews.
 */
fun roundImageTextBoxDataMock() =
    RoundImageTextBoxUIModel(
        R.drawable.image_story_expert_square,
        "Ask the dietist",
        "Anna svarar på alla frågor som kommer in innan klockan 17 varje tisdag."
    )

/**
 * Preview at the default LARGE preset.
 */
@Preview
@Composable
private fun RoundImageTextBoxPreview() {
    ShipTheme {
        RoundImageTextBoxContent(
            uiModel = roundImageTextBoxDataMock()
        )
    }
}

/**
 * Preview at SMALL: 160 gives a 150.4dp image and 75.2dp of spacing.
 */
@Preview
@Composable
private fun RoundImageSmallTextBoxPreview() {
    ShipTheme {
        RoundImageTextBoxContent(
            uiModel = roundImageTextBoxDataMock(),
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
