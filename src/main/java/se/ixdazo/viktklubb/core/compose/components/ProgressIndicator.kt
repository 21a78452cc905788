/*
 * Shows loading indicators in Compose. Two composables loop a Lottie animation from a raw resource
 * and tint its layers at the key path "progress" / "rectangle" / "stroke" with the theme's accent
 * colour through a SRC_ATOP colour filter. The legacy variant wraps the animation in ShipTheme on
 * a transparent surface. The newer one centres it in a Box sized by the caller's modifier. The
 * determinate variants draw a linear bar for a 0–100 percentage, with an optional centred message
 * above it.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.accentProgressIndicator
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.transparent

@Deprecated("Use ProgressIndicator instead")
@Composable
fun LegacyProgressIndicator() {
  // Until the raw resource has been parsed, composition.value is null and the animation draws
  // nothing.
  val composition: LottieCompositionResult =
    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_indicator_animation))
  val progress: LottieAnimationState =
    animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
  // The key path strings must match layer names inside the animation file, or the tint applies to
  // nothing.
  val dynamicProperties = rememberLottieDynamicProperties(
    rememberLottieDynamicProperty(
      LottieProperty.COLOR_FILTER,
      PorterDuffColorFilter(
        Colors.accentProgressIndicator().toArgb(),
        PorterDuff.Mode.SRC_ATOP,
      ),
      "progress",
      "rectangle",
      "stroke",
    ),
  )
  // The tint colour above is read before ShipTheme is entered, so it comes from the theme around
  // the caller, not from this wrapper.
  ShipTheme {
    Surface(color = Colors.transparent()) {
      LottieAnimation(
        composition.value,
        progress.value,
        Modifier.size(Dimens.progressIndicatorSize),
        dynamicProperties = dynamicProperties,
      )
    }
  }
}

@Suppress("MagicNumber")
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier.fillMaxSize()) {
  // Same loading, looping and tinting as the legacy variant, without the theme and surface
  // wrapper.
  val composition: LottieCompositionResult =
    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_indicator_animation))
  val progress: LottieAnimationState =
    animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
  val dynamicProperties = rememberLottieDynamicProperties(
    rememberLottieDynamicProperty(
      LottieProperty.COLOR_FILTER,
      PorterDuffColorFilter(
        Colors.accentProgressIndicator().toArgb(),
        PorterDuff.Mode.SRC_ATOP,
      ),
      "progress",
      "rectangle",
      "stroke",
    ),
  )
  // With the default fillMaxSize modifier the animation sits in the middle of its container. With
  // a plain Modifier the box shrinks to the animation's own size.
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    LottieAnimation(
      composition.value,
      progress.value,
      Modifier.size(Dimens.progressIndicatorSize),
      dynamicProperties = dynamicProperties,
    )
  }
}

/**
 * Progress is a percentage, not a fraction. For example, 70f becomes 0.7, which fills seven tenths
 * of the bar.
 */
@Composable
fun DeterminateProgressIndicator(
  progress: Float = 0f,
  message: String = "",
  modifier: Modifier = Modifier.fillMaxSize(),
) {
  Column(
    modifier = modifier.padding(Spacing.large),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A blank message, including the default empty string, skips both the text and the spacer,
    // leaving the bar alone in the centre.
    if (message.isNotBlank()) {
      Text(
        message,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = ThemeTextStyle.Text16Regular(),
      )
      LargeSpacingBox()
    }
    // Dividing by 100 turns the percentage into the 0 to 1 fraction that LinearProgressIndicator
    // takes.
    LinearProgressIndicator(progress / 100f)
  }
}

/**
 * Int overload for whole percentages: 70 becomes 70f and then a bar at 0.7.
 */
@Suppress("MagicNumber")
@Composable
fun DeterminateProgressIndicator(
  progress: Int = 0,
  message: String = "",
  modifier: Modifier = Modifier.fillMaxSize(),
) {
  DeterminateProgressIndicator(progress.toFloat(), message, modifier)
}

@Preview(showBackground = true, locale = "sv_SE")
@Composable
fun ProgressIndicatorPreview() {
  ProgressIndicator()
}

@Preview(locale = "sv_SE")
@Composable
fun DeterminateProgressIndicatorPreview() {
  // Previews a bar at 70 percent with a message above it.
  DeterminateProgressIndicator(70, "We are loading your data. Please wait.")
}
