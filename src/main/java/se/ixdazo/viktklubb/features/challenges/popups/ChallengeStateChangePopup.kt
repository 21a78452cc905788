/*
 * Shows a modal challenge-status dialog: an optional illustration, a centred title and
 * description, a full-width primary button and an optional outlined secondary button. The layout
 * reads the screen height from LocalConfiguration and maps it to a private small/large preset,
 * which picks the title style and the illustration height. ChallengePopupAnimationModifier gives
 * callers that same height and full width, so they can size an animated illustration to match.
 */
package se.ixdazo.viktklubb.features.challenges.popups

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Dialog calls onDismissRequest on a back press or outside tap, but the default is a no-op, so the
 * popup only goes away when the caller stops composing it.
 */
@Composable
fun ChallengeStateChangePopup(
  animatedIllustration: (@Composable () -> Unit)? = null,
  staticIllustration: Painter? = null,
  title: String,
  description: String,
  buttonTitle: String,
  secondaryButtonTitle: String? = null,
  onDismissRequest: () -> Unit = {},
  onPrimaryButtonClicked: () -> Unit = {},
  onSecondaryButtonClicked: () -> Unit = {}
) {
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties()
  ) {
    Column(
      modifier = Modifier
        .background(
          color = Colors.backgroundLightSolid(),
          shape = RoundedCornerShape((20 - 0.06 * 20).dp)
        )
        .padding(OuterPadding()),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // An animated illustration takes precedence over a static one
      if (animatedIllustration != null) {
        animatedIllustration()
        LargeSpacingBox()
      } else if (staticIllustration != null) {
        // A static image is always drawn at a fixed 120 dp, whatever the screen-size preset.
        Image(
          painter = staticIllustration,
          contentDescription = "",
          modifier = Modifier.size(120.dp)
        )
        LargeSpacingBox()
      }
      Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TitleTextStyle()
      )

      SmallSpacingBox()

      Text(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text16Regular()
      )
      XXLSpacingBox()
      PrimaryButton(
        buttonTitle,
        onClick = onPrimaryButtonClicked,
        modifier = Modifier.fillMaxWidth()
      )
      // Without a secondary title, no secondary button is shown and onSecondaryButtonClicked is
      // never called.
      if (secondaryButtonTitle != null) {
        LargeSpacingBox()
        PrimaryOutlineButton(
          title = secondaryButtonTitle,
          onClick = onSecondaryButtonClicked
        )
      }
    }
  }
}

/**
 * Height comes from IllustrationHeight, so it follows the same screen-size preset as the popup
 * itself.
 */
@Composable
fun ChallengePopupAnimationModifier() = Modifier
  .height(IllustrationHeight())
  .fillMaxWidth()

/**
 * Heights from 0 to 700 inclusive count as SMALL: 700 dp gives SMALL, 701 dp gives LARGE, and any
 * value outside the range falls to LARGE.
 */
@Composable
private fun ScreenSizePreset(): ScreenSizePreset =
  when (LocalConfiguration.current.screenHeightDp) {
    in 0..700 -> ScreenSizePreset.SMALL
    else -> ScreenSizePreset.LARGE
  }

@Composable
private fun IllustrationHeight(): Dp =
  when (ScreenSizePreset()) {
    // Both branches work out to 120 - 7.2 = 112.8 dp, so the height is currently the same for both
    // presets.
    ScreenSizePreset.SMALL -> (120 - 0.06 * 120).dp
    else -> (120 - 0.06 * 120).dp
  }

@Composable
private fun TitleTextStyle(): TextStyle =
  when (ScreenSizePreset()) {
    // Short screens get the smaller Title20 style, and all others get Title25.
    ScreenSizePreset.SMALL -> ThemeTextStyle.Title20()
    else -> ThemeTextStyle.Title25()
  }

/**
 * XL spacing on the sides and XXL on top and bottom.
 */
@Composable
private fun OuterPadding(): PaddingValues =
  PaddingValues(
    start = Spacing.XL,
    top = Spacing.XXL,
    end = Spacing.XL,
    bottom = Spacing.XXL,
  )
