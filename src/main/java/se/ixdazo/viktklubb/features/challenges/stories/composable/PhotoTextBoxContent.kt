/*
 * Renders a rounded, translucent card with a cropped image on top and a title and body text
 * stacked below it. The single screen-size preset picks the image height, both text styles and the
 * bottom padding: LARGE gets one set of values and every other preset shares the smaller set. A
 * fixed sample model feeds two previews, one for LARGE and one for SMALL.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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
import se.ixdazo.viktklubb.features.challenges.stories.model.PhotoTextBoxUIModel

@Composable
fun PhotoTextBoxContent(
    uiModel: PhotoTextBoxUIModel,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
    // Worked example with the 6% cut applied below: LARGE gives 244 - 14.64 = 229.36 dp, any other
    // preset gives 232 - 13.92 = 218.08 dp.
    val imageHeight = when (screenSizePreset) {
            ScreenSizePreset.LARGE -> 244
            else -> 232
        }
    // Title style, body style and bottom padding follow the same rule as the height: only LARGE
    // takes the bigger value, so a new preset falls into the smaller branch.
    val titleStyle = when(screenSizePreset) {
        ScreenSizePreset.LARGE -> ThemeTextStyle.Title25()
        else -> ThemeTextStyle.Title20()
    }
    val textStyle = when(screenSizePreset) {
        ScreenSizePreset.LARGE -> ThemeTextStyle.Text20Regular()
        else -> ThemeTextStyle.Text16Regular()
    }
    val bottomPadding = when(screenSizePreset) {
        ScreenSizePreset.LARGE -> Spacing.XXL
        else -> Spacing.XL
    }
    val cardColors = CardDefaults.cardColors(
        containerColor = Colors.backgroundLightTranslucent()
    )
    // The same shape is passed to the Card, so the image's top corners follow the 20-radius
    // rounding.
    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = cardColors
    ) {
        // A null content description marks the image as decorative for accessibility, and Crop
        // fills the full width, trimming whatever overflows the fixed height.
        Image(
            painter = painterResource(id = uiModel.imageResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                // Image is drawn 6% shorter than the nominal height
                .height((imageHeight - (imageHeight * 0.06)).dp),
            contentScale = ContentScale.Crop
        )
        // Side and top padding are the same for every preset; only the bottom varies.
        Column(
            modifier = Modifier
                .padding(
                    start = Spacing.large,
                    end = Spacing.large,
                    top = Spacing.XL,
                    bottom = bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.title,
                style = titleStyle
            )
            // Keeps a small gap between the title and the body text.
            SmallSpacingBox()
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.text,
                style = textStyle
            )
        }
    }
}

/**
 * Fixed sample data shared by both previews; the drawable must exist in resources or the preview
 * fails.
 */
fun photoTextBoxDataMock() = PhotoTextBoxUIModel(
    imageResId = R.drawable.image_story_big,
    title = "Ask the dietist",
    text = "Annika svarar på alla frågor som kommer in innan klockan 17 varje tisdag."
)

@Composable
@Preview(showSystemUi = false)
private fun PhotoTextBoxPreview() {
    // Previews render inside the app theme so the theme colors and text styles apply.
    ShipTheme {
        PhotoTextBoxContent(
            uiModel = photoTextBoxDataMock(),
            screenSizePreset = ScreenSizePreset.LARGE
        )
    }
}

@Composable
@Preview(showSystemUi = false)
private fun PhotoTextBoxSmallPreview() {
    // Exercises the non-LARGE branches: a shorter image, smaller text styles and XL bottom
    // padding.
    ShipTheme {
        PhotoTextBoxContent(
            uiModel = photoTextBoxDataMock(),
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
