/*
 * Plays a one-shot Lottie celebration of a dinner setting with three stars and recolors its layers
 * at runtime. The composable loads the raw animation and builds color-filter overrides matched by
 * layer key paths. It hands both to LottieAnimation. Star fills take a country-dependent color
 * from StarColor, while the knife, fork and plate strokes take the theme's large-illustration
 * contents color.
 */
package se.ixdazo.viktklubb.features.gratification.animations

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.gratification.popups.GratificationAnimationModifier

@Composable
fun DinnerAndStarsGratificationAnimation() {
    // The delegated composition stays null until the raw resource is parsed, and LottieAnimation
    // draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.dinner_and_stars_gratification_animation),
    )

    // Each override applies a SRC_ATOP filter, which repaints the layer's pixels in the given
    // color but keeps their alpha. Key paths must match the layer and shape names inside the
    // animation file, and a name that doesn't match leaves that shape in its authored colors. The
    // "**" in the fork path matches any depth of nested groups between "fork" and "Stroke 1".
    val dynamicProperties =
        rememberLottieDynamicProperties(
            starTintProperty(1),
            starTintProperty(2),
            starTintProperty(3),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
                keyPath = arrayOf("knife", "Stroke 1"),
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
                keyPath = arrayOf("fork", "**", "Stroke 1"),
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(Colors.illustrationLargeContents().toArgb(), PorterDuff.Mode.SRC_ATOP),
                keyPath = arrayOf("plate", "Stroke 1"),
            ),
        )

    // With iterations set to 1, the animation plays once and then holds its last frame.
    LottieAnimation(
        composition = composition,
        modifier = GratificationAnimationModifier(),
        isPlaying = true,
        iterations = 1,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * The star number builds the layer name, so 2 gives "star 2". The three calls sit in a fixed order
 * inside the composable, which keeps their remembered slots stable across recompositions.
 */
@Composable
private fun starTintProperty(starNumber: Int): LottieDynamicProperty<ColorFilter> =
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = PorterDuffColorFilter(StarColor().toArgb(), PorterDuff.Mode.SRC_ATOP),
        keyPath = arrayOf("star $starNumber", "Fill 1"),
    )

/**
 * In both countries index 3 gets its own color, and every other index shares a single color.
 */
@Composable
private fun getBallColor(index: Int): Color =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN ->
            if (index == 3) {
                Colors.coreWhite()
            } else {
                Colors.illustrationLargeBackground()
            }

        Country.NORWAY ->
            if (index == 3) {
                Color(0xFFFDD072)
            } else {
                Color(0xFF99D699)
            }
    }

/**
 * This when is used as an expression with no else branch, so it compiles only while SWEDEN and
 * NORWAY cover every Country. A new country therefore needs a branch here.
 */
@Composable
private fun StarColor(): Color =
    when (CountryVariants.currentVariant.country) {
        Country.SWEDEN -> Colors.illustrationLargeBackground()
        Country.NORWAY -> Color(0xFFFDD072)
    }
