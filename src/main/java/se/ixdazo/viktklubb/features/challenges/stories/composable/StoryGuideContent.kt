/*
 * Renders one story guide page as a full-width column that stacks a centered title, a centered
 * body text and an image, with spacer boxes between them. The title, text and imageResId of the
 * passed StoryGuideUIModel fill those three slots. The screen size preset only picks the text
 * styles. A mock model feeds two previews, one with the default LARGE preset and one with SMALL.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryGuideUIModel

@Composable
fun StoryGuideContent(
  uiModel: StoryGuideUIModel,
  screenSizePreset: ScreenSizePreset = ScreenSizePreset.LARGE,
) {
  // Only LARGE gets the bigger styles; any other preset falls back to the 20 and 16 sized ones.
  val titleTextStyle =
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
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = uiModel.title,
      style = titleTextStyle,
      textAlign = TextAlign.Center,
      modifier = Modifier.fillMaxWidth(),
    )
    SmallSpacingBox()
    Text(
      text = uiModel.text,
      style = textStyle,
      textAlign = TextAlign.Center,
      modifier = Modifier.fillMaxWidth(),
    )
    XLSpacingBox()
    // imageResId must name a drawable, because painterResource resolves it here during
    // composition.
    val guideImage = painterResource(uiModel.imageResId)
    // The box is 94 percent of 342 by 280 dp, so 321.48 by 263.2 dp, whatever the preset.
    // ContentScale.Fit scales the drawable to fit inside that box and keeps its aspect ratio, so
    // one side may be left with empty space.
    Image(
      painter = guideImage,
      contentDescription = "Story guide",
      modifier =
        Modifier.size(
          width = (342.0 - (342.0 * 0.06)).toFloat().dp,
          height = (280.0 - (280.0 * 0.06)).toFloat().dp,
        ),
      contentScale = ContentScale.Fit,
    )
  }
}

/**
 * Sample model shared by both previews.
 */
fun storyGuideDataMock() = StoryGuideUIModel(
    title = "Hvordan logger jeg et måltid?",
    text = "I dagboken, klikk på pluss-ikonet ved siden av måltidet. Søk opp eller scann det du har spist, velg mengde og loggfør.",
    imageResId = R.drawable.story_guide_preview,
  )

@Preview(showBackground = true)
@Composable
private fun StoryGuidePreview() {
  ShipTheme {
    StoryGuideContent(
      uiModel = storyGuideDataMock(),
    )
  }
}

/**
 * Passes SMALL explicitly so the preview shows the smaller text styles.
 */
@Preview(showBackground = true, device = Devices.PIXEL_2)
@Composable
private fun StoryGuideSmallPreview() {
  ShipTheme {
    StoryGuideContent(
      uiModel = storyGuideDataMock(),
      screenSizePreset = ScreenSizePreset.SMALL,
    )
  }
}
