/*
 * Renders a quote card with a circular cropped image centered at the top, overlapping a
 * translucent rounded box. The box holds a title, the quoted text wrapped in double quotes and an
 * uppercased author line prefixed with a dash, with a triangle drawable under the box's end edge.
 * The screen size preset picks the text styles and a base size. The image diameter and the
 * vertical offsets are all derived from that base size, so for either preset the image's lower
 * half lands inside the box. A mock model and two previews, one per preset, exercise the layout.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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
import se.ixdazo.viktklubb.features.challenges.stories.model.ImageQuoteBoxUIModel

/**
 * Any preset other than LARGE takes the smaller styles and size, and the parameter defaults to
 * LARGE.
 */
@Composable
fun ImageQuoteBoxContent(
    uiModel: ImageQuoteBoxUIModel,
    screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
    val titleStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            ThemeTextStyle.Title25()
        } else {
            ThemeTextStyle.Title20()
        }
    val textStyle =
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            ThemeTextStyle.Text20Regular()
        } else {
            ThemeTextStyle.Text16Regular()
        }
    // Base size in dp for the image: LARGE gives 176 and anything else gives 160.
    val textSize =
        if (screenSizePreset == ScreenSizePreset.LARGE) {
            176
        } else {
            160
        }

    // This is integer division, so 176 gives 88 and 160 gives 80.
    val gap = textSize / 2

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Pushes the box down by half the image's diameter. For LARGE, 88 minus 6% is 82.72
            // dp, exactly half of the 165.44 dp image, so the box's top edge meets the image's
            // horizontal midline. Int times Double yields a Double, which .dp accepts.
            Spacer(modifier = Modifier.height((gap - gap*0.06).dp))
            // Background is applied before padding, so the translucent fill also covers the padded
            // strip under the image. The same top offset reserves room for the image's lower half,
            // so the title starts just below the image: 82.72 + 82.72 = 165.44 dp for LARGE, and
            // 75.2 + 75.2 = 150.4 dp for SMALL.
            Box(
                modifier =
                    Modifier
                        .background(
                            color = Colors.backgroundLightTranslucent(),
                            shape = RoundedCornerShape(Dimens.cornerRadius20),
                        ).padding(top = (gap - gap*0.06).dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.XL),
                ) {
                    Text(
                        text = uiModel.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = titleStyle,
                    )
                    LargeSpacingBox()
                    // Plain ASCII double quotes are added around the text, which is inserted
                    // unchanged.
                    Text(
                        text =
                            buildString {
                                append("\"")
                                append(uiModel.text)
                                append("\"")
                            },
                        modifier = Modifier.fillMaxWidth(),
                        style = textStyle,
                    )
                    LargeSpacingBox()
                    // The author line renders as "- " followed by the author uppercased through
                    // the current-locale helper.
                    Text(
                        text =
                            buildString {
                                append("- ")
                                append(uiModel.author.toUpperCaseCurrentLocale())
                            },
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeTextStyle.Text14SemiBold(),
                    )
                }
            }
            // Sits directly below the box, pushed to the end edge by Arrangement.End.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
            ) {
                Image(painter = painterResource(id = R.drawable.quote_triangle), contentDescription = null)
            }
        }
        // Drawn over the top of the column, centered horizontally
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The diameter is textSize minus 6%, which gives 165.44 dp for LARGE and 150.4 dp
                // for SMALL. Crop fills the square, and the 100 percent corner radius clips it to
                // a circle.
                Image(
                    painter = painterResource(id = uiModel.imageResId),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier =
                        Modifier
                            .size((textSize - 0.06*textSize).dp)
                            .clip(RoundedCornerShape(100)),
                )
            }
        }
    }
}

// region mock
fun imageQuoteBoxDataMock() =
    ImageQuoteBoxUIModel(
        imageResId = R.drawable.image_story_expert_square,
        title = "Pro tip",
        text = "Walking to work, a brisk stroll or a good sweat at the gym. Everything contributes to keep you healthy.",
        author = "Anna Berg, Vanecoach ",
    )
// endregion

// region preview
@Preview
@Composable
private fun ImageQuoteBoxPreview() {
    ShipTheme {
        // Uses the default LARGE preset with the mock model.
        ImageQuoteBoxContent(uiModel = imageQuoteBoxDataMock())
    }
}

@Preview
@Composable
private fun ImageQuoteBoxSmallPreview() {
    ShipTheme {
        // Uses the same mock with SMALL, showing the smaller styles and the 150.4 dp image.
        ImageQuoteBoxContent(uiModel = imageQuoteBoxDataMock(), screenSizePreset = ScreenSizePreset.SMALL)
    }
}
// endregion
